package flc.ast.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlbumPublicActivityTest {
    @Test
    public void emptyAlbumShowsEmptyViewAndHidesGrid() {
        AlbumPublicActivity activity = Robolectric.setupActivity(AlbumPublicActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(cylxx.yysh.jhgt.R.id.llPublicNoData).getVisibility());
        assertEquals(View.GONE, activity.findViewById(cylxx.yysh.jhgt.R.id.rvPublicList).getVisibility());
    }
}
