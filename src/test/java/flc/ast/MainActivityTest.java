/*
 * Robolectric tests of MainActivity. It holds an InfoFragment and a WallFragment in its fragment
 * manager and shows one at a time. The first test checks the starting fragment, the switch to the
 * wall, and the screen each entry button starts. The format entry first opens a document picker,
 * then copies the picked video into the file that PlayFormatActivity reads from its static path.
 * The second test recreates the activity on the wall tab and checks that the restored fragments
 * are not added a second time.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cylxx.yysh.jhgt.R;

import flc.ast.activity.AlbumPrivacyActivity;
import flc.ast.activity.AlbumPublicActivity;
import flc.ast.activity.MyCollActivity;
import flc.ast.activity.PlayFormatActivity;
import flc.ast.activity.PlayLocalActivity;
import flc.ast.activity.PlayProActivity;
import flc.ast.activity.PlayUrlActivity;
import flc.ast.fragment.InfoFragment;
import flc.ast.fragment.WallFragment;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class MainActivityTest extends FeedTestBase {
    @Test
    public void startsOnTheInfoFeedAndEachEntryStartsItsScreen() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The test relies on this fragment order throughout: info at index 0 and wall at index 1.
        InfoFragment info = (InfoFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(info.isVisible());
        assertFalse(activity.getSupportFragmentManager().getFragments().get(1).isVisible());
        RecyclerView choice = info.requireView().findViewById(R.id.rvInfo3List);
        // 8 is the number of choice rows the server returns. The test waits for that count before
        // it switches tabs.
        waitFor(() -> choice.getAdapter().getItemCount() == 8);

        activity.findViewById(R.id.tvMainWall).performClick();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().get(1).isVisible());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof WallFragment);
        assertFalse(info.isVisible());

        // ids and screens are parallel arrays: the button at index i must start the activity at
        // index i, so both arrays change together.
        int[] ids = {R.id.tvMainLocal, R.id.tvMainUrl, R.id.tvMainPro, R.id.tvMainPublic, R.id.tvMainPrivacy, R.id.tvMainColl};
        Class<?>[] screens = {PlayLocalActivity.class, PlayUrlActivity.class, PlayProActivity.class,
                AlbumPublicActivity.class, AlbumPrivacyActivity.class, MyCollActivity.class};
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivity removes the intent it returns, so each check sees only the launch
        // from its own click.
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }

        activity.findViewById(R.id.tvMainFormat).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        Uri video = Uri.parse("content://picked/video.mp4");
        // The resolver serves three known bytes for the picked uri, so the copied file can be
        // checked by its length.
        shadowOf(activity.getContentResolver()).registerInputStream(video, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // This feeds the picker's result back with the chosen uri, as the system would after a
        // pick.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(video));
        assertEquals(PlayFormatActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // A length of 3 at videoPath shows the picked content was written to a file before
        // PlayFormatActivity starts.
        assertEquals(3, new File(PlayFormatActivity.videoPath).length());
    }

    @Test
    public void wallPagesComeBackWithARecreatedScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tvMainWall).performClick();
        // recreate tears the activity down and builds a new one from its saved state, which brings
        // the fragments back.
        controller.recreate();
        MainActivity activity = controller.get();
        waitFor(() -> activity.findViewById(R.id.rvTab1List1) != null
                && ((RecyclerView) activity.findViewById(R.id.rvTab1List1)).getAdapter().getItemCount() == 3);
        // A count of 2 shows the restored fragments were reused rather than joined by fresh
        // copies.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
    }
}
