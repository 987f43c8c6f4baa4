/*
 * Robolectric tests of casting through CastManager. They cover searching for receivers and
 * connecting from the search dialog, casting a picture and a track, and the cast history stored as
 * a ProItem list through SPUtil. Receiver names come from a system property, and the CastManager
 * singleton is reset around each test so every test starts from a fresh instance. Media is added
 * to Robolectric's MediaStore so the picker screens have something to list. Casts are checked
 * against the last entry in the SDK's played list.
 */
package flc.ast.activity;

import static flc.ast.FeedTestBase.toast;
import static flc.ast.FeedTestBase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cast.CastManager;
import bean.ProItem;

import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;

import cylxx.yysh.jhgt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class CastTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Utils.init(app);
        // The singleton is cleared so this test's receiver property is used, not a previous test's
        // instance.
        CastManager.instance = null;
        // The search dialog is expected to list these comma-separated names in this order.
        System.setProperty("cast.receivers", "Living room,Bedroom");
    }

    @After
    public void tearDown() {
        // Clearing here keeps the property and the instance from leaking into other test classes.
        System.clearProperty("cast.receivers");
        CastManager.instance = null;
    }

    @Test
    public void searchListsReceiversAndTapConnects() throws Exception {
        PlayProActivity a = Robolectric.setupActivity(PlayProActivity.class);
        a.findViewById(R.id.ivProSearch).performClick();
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rvSearchList);
        // The two names give two rows, and the first row must read "Living room".
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("Living room", ((TextView) rv.getChildAt(0).findViewById(R.id.tvSearchItemName)).getText().toString());
        rv.getChildAt(1).performClick();
        // Tapping the second row connects to it, and the state text then names Bedroom.
        waitFor(() -> text(a, R.id.tvProState).contains("Bedroom"));
    }

    @Test
    public void castPictureAddsHistoryAndClearEmptiesIt() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        // The one inserted image is what SelImageActivity lists, and its path is kept for the cast
        // check.
        String path = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg");
        SelImageActivity sel = Robolectric.setupActivity(SelImageActivity.class);
        RecyclerView rv = sel.findViewById(R.id.rvImageList);
        waitFor(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();
        sel.findViewById(R.id.ivSelImagePro).performClick();
        // ProImageActivity is built from the intent SelImageActivity started, so it receives the
        // chosen picture.
        Activity pro = Robolectric.buildActivity(ProImageActivity.class, shadowOf(sel).getNextStartedActivity()).setup().get();
        pro.findViewById(R.id.ivProImagePro).performClick();
        // The last cast must carry type 103 and the picture's MediaStore path.
        assertPlayed(103, path);
        PlayProActivity play = Robolectric.setupActivity(PlayProActivity.class);
        // The cast added one history row, which PlayProActivity shows.
        assertEquals(1, ((RecyclerView) play.findViewById(R.id.rvProList)).getAdapter().getItemCount());
        play.findViewById(R.id.ivProClear).performClick();
        assertEquals(View.VISIBLE, play.findViewById(R.id.llProNoData).getVisibility());
        // Clear also empties the stored history, not just the list on screen.
        assertEquals(0, history().size());
    }

    @Test
    public void castTrackAddsHistory() throws Exception {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        String path = media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song.mp3");
        ProMusicActivity a = Robolectric.setupActivity(ProMusicActivity.class);
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rvMusicList)).getAdapter().getItemCount() == 1);
        a.findViewById(R.id.ivProMusicPro).performClick();
        assertPlayed(101, path);
        // The track's history entry is stored with type "2" and the file's display name.
        assertEquals("2", history().get(0).type);
        assertEquals("song.mp3", history().get(0).musicName);
    }

    @Test
    public void castWithNoPictureToasts() {
        SelImageActivity a = Robolectric.setupActivity(SelImageActivity.class);
        a.findViewById(R.id.ivSelImagePro).performClick();
        // Casting with no picture chosen only toasts please_sel_image.
        assertEquals(a.getString(R.string.please_sel_image), toast());
    }

    /** Adds a file to Robolectric's MediaStore; returns the path it was given there. */
    private String media(Uri base, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // Duration and size are filled so screens that read these columns get values for the row.
        values.put(MediaStore.MediaColumns.DURATION, 65000L);
        values.put(MediaStore.MediaColumns.SIZE, 2048L);
        try (Cursor c = app.getContentResolver().query(app.getContentResolver().insert(base, values), null, null, null, null)) {
            c.moveToFirst();
            // The path is read back from the inserted row rather than built, so it matches what
            // the screens read from MediaStore.
            return c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        }
    }

    private static void assertPlayed(int type, String path) {
        // The last element of the SDK's played list is the most recent cast.
        List<LelinkPlayerInfo> played = CastManager.getInstance().sdk.getPlayed();
        assertEquals(type, played.get(played.size() - 1).getType());
        assertEquals(path, played.get(played.size() - 1).getLocalPath());
    }

    private List<ProItem> history() {
        // Reads the cast history stored through SPUtil as a ProItem list.
        return SPUtil.getObject(app, new TypeToken<List<ProItem>>() {
        }.getType());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
