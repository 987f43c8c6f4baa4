/*
 * Robolectric tests of the local-video screen. Before each test, setUp writes two small files into
 * the cache folder, lists them through the Media provider and grants the media-read permissions,
 * so PlayLocalActivity loads a two-row list. The tests work the screen through its views: the edit
 * toggle, row taps, the import dialog's targets and select-all. They check the outcome in toasts,
 * in the album screens' lists, in the private album folder and in the PlayActivity a tap starts.
 * The holder, click and text helpers wait until the list has bound the row at a position before
 * touching it.
 */
package flc.ast.activity;

import static flc.ast.FeedTestBase.toast;
import static flc.ast.FeedTestBase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;

import cylxx.yysh.jhgt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import util.MediaFileFilter;

@RunWith(RobolectricTestRunner.class)
public class PlayLocalActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * a holds 3 bytes and b holds 5 bytes, so a copied file's length shows which source it came
     * from.
     */
    private File a, b;

    /** The device's videos (_id, _data, duration), as MediaStore serves them. */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric builds the provider instance itself; setUp assigns it before
         * registering the provider and replaces it for each test.
         */
        static Object[][] rows;
        public boolean onCreate() { return true; }
        /**
         * Selection, arguments and sort order are ignored, so every row comes back in array order.
         * The columns come from the caller's projection while each row has three fixed values, so
         * MatrixCursor accepts the rows only for a three-column projection in that order.
         */
        public Cursor query(Uri u, String[] p, String s, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(p);
            for (Object[] r : rows) c.addRow(r);
            return c;
        }
        public String getType(Uri u) { return null; }
        /**
         * Writes change nothing here: insert gives null, and delete and update report zero rows.
         */
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] args) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        Utils.init(app);
        // With both granted the activity can query the videos at once; the cancel test denies them
        // again.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        a = new File(app.getCacheDir(), "a.mp4");
        b = new File(app.getCacheDir(), "b.mp4");
        FileIOUtils.writeFileFromBytesByStream(a, new byte[3]);
        FileIOUtils.writeFileFromBytesByStream(b, new byte[5]);
        // Rows are id, path and duration in milliseconds: 65000 ms is 1 min 5 s, shown as 01:05
        // for row 0.
        Media.rows = new Object[][]{{1L, a.getPath(), 65000L}, {2L, b.getPath(), 3000L}};
        // Registers Media under the authority media, which MediaStore URIs use, so the activity's
        // resolver queries reach it.
        Robolectric.buildContentProvider(Media.class).create("media");
    }

    @Test
    public void localVideosImportIntoEachAlbum() throws Exception {
        PlayLocalActivity act = Robolectric.setupActivity(PlayLocalActivity.class);
        RecyclerView rv = act.findViewById(R.id.rvLocalList);
        // The list fills only after the query returns, so the test waits for both rows.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("01:05", text(rv, 0, R.id.tvAlbumItemDuration));
        // In edit mode a row tap selects the row instead of playing it; here only b, row 1, is
        // picked.
        act.findViewById(R.id.ivLocalEdit).performClick();
        click(rv, 1);
        importTo(act, R.id.tvDialogImportPrivacy, 1, R.string.import_suc);
        act.findViewById(R.id.ivLocalEdit).performClick();
        TextView allSel = act.findViewById(R.id.tvLocalAllSel);
        // Selecting everything switches the label to all_no_sel; after the import below it reads
        // all_sel again.
        allSel.performClick();
        assertEquals(app.getString(R.string.all_no_sel), allSel.getText().toString());
        importTo(act, R.id.tvDialogImportPublic, 2, R.string.import_suc);
        assertEquals(app.getString(R.string.all_sel), allSel.getText().toString());
        assertEquals(2, album(AlbumPublicActivity.class, R.id.rvPublicList));
        assertEquals(1, album(AlbumPrivacyActivity.class, R.id.rvPrivacyList));
        // The single file in the private album folder has 5 bytes, so it is the copy of b, the
        // only video sent there.
        assertEquals(5, FileUtils.listFilesInDirWithFilter(new File(PathUtils.getInternalAppFilesPath() + "/AlbumPrivacy"), new MediaFileFilter(), false).get(0).length());
        assertTrue(a.delete()); // a source that is gone is not imported
        act.findViewById(R.id.ivLocalEdit).performClick();
        // Row 0 is a, whose file was just deleted; this import gives the third toast, and it must
        // be import_def, not import_suc.
        click(rv, 0);
        importTo(act, R.id.tvDialogImportPublic, 3, R.string.import_def);
    }

    @Test
    public void nothingPickedToasts() throws Exception {
        PlayLocalActivity act = Robolectric.setupActivity(PlayLocalActivity.class);
        waitFor(() -> ((RecyclerView) act.findViewById(R.id.rvLocalList)).getAdapter().getItemCount() == 2);
        act.findViewById(R.id.ivLocalEdit).performClick();
        act.findViewById(R.id.tvLocalDelete).performClick();
        assertEquals(app.getString(R.string.please_sel_delete_video), toast());
        act.findViewById(R.id.tvLocalImport).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogImportPublic).performClick();
        assertEquals(app.getString(R.string.please_sel_import_video), toast());
        assertFalse(new File(PathUtils.getInternalAppFilesPath() + "/AlbumPublic").exists());
    }

    @Test
    public void tapPlaysAndPlayButtonPauses() throws Exception {
        PlayLocalActivity act = Robolectric.setupActivity(PlayLocalActivity.class);
        RecyclerView rv = act.findViewById(R.id.rvLocalList);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Outside edit mode a row tap opens the player instead of selecting the row.
        click(rv, 0);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so PlayActivity is built from it here.
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, next).setup().get();
        VideoView video = play.findViewById(R.id.videoView);
        ImageView button = play.findViewById(R.id.ivPlayPlay);
        assertEquals(a.getPath(), shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        // Each tap toggles playback and swaps the icon: paused shows iv_play_start and playing
        // shows iv_play_stop.
        button.performClick();
        assertFalse(video.isPlaying());
        assertEquals(R.drawable.iv_play_start, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertTrue(video.isPlaying());
        assertEquals(R.drawable.iv_play_stop, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cancelOnPermissionExplanationShowsEmptyView() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        PlayLocalActivity act = Robolectric.setupActivity(PlayLocalActivity.class);
        // The permission request goes through UtilsTransActivity, which Robolectric records
        // without running, so it is set up here to bring up the explanation dialog.
        Robolectric.buildActivity(UtilsTransActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs whatever the cancel posted to the main thread before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, act.findViewById(R.id.llLocalNoData).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.rvLocalList).getVisibility());
    }

    /**
     * ShadowToast counts every toast shown during the test, so toasts is the running total the
     * caller expects after this import (1, 2 and 3 in the first test); the check then reads the
     * newest toast's text.
     */
    private void importTo(PlayLocalActivity act, int target, int toasts, int message) throws Exception {
        act.findViewById(R.id.tvLocalImport).performClick();
        ShadowDialog.getLatestDialog().findViewById(target).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == toasts);
        assertEquals(app.getString(message), toast());
    }

    /** Opens the album screen and returns how many videos it lists. */
    private static int album(Class<? extends Activity> screen, int list) {
        Activity act = Robolectric.setupActivity(screen);
        return ((RecyclerView) act.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * findViewHolderForAdapterPosition gives null until the row is laid out, so the helper waits
     * for it before returning the item view.
     */
    static View holder(RecyclerView rv, int position) throws InterruptedException {
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(RecyclerView rv, int position) throws InterruptedException {
        holder(rv, position).performClick();
    }

    static String text(RecyclerView rv, int position, int id) throws InterruptedException {
        return ((TextView) holder(rv, position).findViewById(id)).getText().toString();
    }
}
