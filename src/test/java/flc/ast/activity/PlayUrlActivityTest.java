/*
 * Robolectric tests of the URL screen. Typing a URL and tapping start opens PlayActivity, leaves
 * the URL in the static PlayActivity.videoPlayUrl and adds it to a history that a newly set-up
 * activity still lists. Clearing empties that history for later activities too, and an empty field
 * gives a toast and starts nothing.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import cylxx.yysh.jhgt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayUrlActivityTest {
    /**
     * Only compared as a string: PlayActivity is never created in this class, so the address is
     * not opened.
     */
    private static final String URL = "http://127.0.0.1:8/clip.mp4";

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private static int historySize(PlayUrlActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rvUrlList)).getAdapter().getItemCount();
    }

    @Test
    public void startPlaysTheTypedUrlAndKeepsItInTheHistory() {
        PlayUrlActivity activity = Robolectric.setupActivity(PlayUrlActivity.class);
        ((EditText) activity.findViewById(R.id.etUrlText)).setText(URL);
        activity.findViewById(R.id.ivUrlStart).performClick();
        assertEquals(PlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The URL reaches PlayActivity through its static field, so that field is what gets
        // checked.
        assertEquals(URL, PlayActivity.videoPlayUrl);

        // A fresh activity still lists one entry, so the history outlives the activity that added
        // it.
        PlayUrlActivity reopened = Robolectric.setupActivity(PlayUrlActivity.class);
        assertEquals(1, historySize(reopened));
        assertEquals(View.GONE, reopened.findViewById(R.id.llUrlNoData).getVisibility());

        reopened.findViewById(R.id.ivUrlClear).performClick();
        assertEquals(0, historySize(reopened));
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.llUrlNoData).getVisibility());
        // A third fresh activity is empty too, so clearing also removed the stored history.
        assertEquals(0, historySize(Robolectric.setupActivity(PlayUrlActivity.class)));
    }

    @Test
    public void emptyFieldGivesToastAndPlaysNothing() {
        PlayUrlActivity activity = Robolectric.setupActivity(PlayUrlActivity.class);
        activity.findViewById(R.id.ivUrlStart).performClick();
        // The toast's text is read from the message TextView inside its view.
        assertEquals(activity.getString(R.string.please_input_url),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        // Null means no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, historySize(activity));
    }
}
