/*
 * Robolectric tests of the public and private video albums. Each album is a folder under the app's
 * internal files path, and a screen lists the files found there when it starts. The tests cover
 * import through a document picker, select-all and single selection in edit mode, moving between
 * albums, and deletion behind a confirm dialog. They also check failure paths: a plain file placed
 * where a target folder should be makes a move fail and leave the source, and a missing picked
 * file makes the import toast import_def.
 */
package flc.ast.activity;

import static flc.ast.FeedTestBase.item;
import static flc.ast.FeedTestBase.toast;
import static flc.ast.FeedTestBase.waitFor;
import static flc.ast.activity.PlayLocalActivityTest.click;
import static flc.ast.activity.PlayLocalActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

import cylxx.yysh.jhgt.R;

import model.MediaItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;


@RunWith(RobolectricTestRunner.class)
public class AlbumPublicActivityTest {
    @Before
    public void setUp() {
        // The blankj utilities are initialised with the application so PathUtils and FileIOUtils
        // can resolve app paths.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void emptyAlbumShowsEmptyViewAndHidesGrid() {
        // No files exist under the public folder, so the empty view shows and the grid is hidden.
        AlbumPublicActivity activity = Robolectric.setupActivity(AlbumPublicActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(cylxx.yysh.jhgt.R.id.llPublicNoData).getVisibility());
        assertEquals(View.GONE, activity.findViewById(cylxx.yysh.jhgt.R.id.rvPublicList).getVisibility());
    }

    @Test
    public void importMoveToPrivacyAndDelete() throws Exception {
        // A file written into the public folder before start appears as the album's first row.
        File kept = new File(PathUtils.getInternalAppFilesPath() + "/AlbumPublic/kept.mp4");
        FileIOUtils.writeFileFromBytesByStream(kept, new byte[3]);
        // A duration of 65000 ms is 65 seconds, which the row shows as 01:05.
        ShadowMediaMetadataRetriever.addMetadata(kept.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        // The picked file sits in the cache dir, outside both albums. At 5 bytes it can be told
        // apart from kept's 3.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.mp4");
        FileIOUtils.writeFileFromBytesByStream(picked, new byte[5]);

        AlbumPublicActivity pub = Robolectric.setupActivity(AlbumPublicActivity.class);
        RecyclerView rv = pub.findViewById(R.id.rvPublicList);
        assertEquals("01:05", text(rv, 0, R.id.tvAlbumItemDuration));
        pub.findViewById(R.id.ivPublicImport).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(pub).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        shadowOf(pub).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // After the import, the public list holds kept and the imported copy.
        assertEquals(2, rv.getAdapter().getItemCount());

        pub.findViewById(R.id.ivPublicEdit).performClick();
        TextView allSel = pub.findViewById(R.id.tvPublicAllSel);
        // Select-all selects both rows and changes its label to all_no_sel. Deselecting one row
        // turns the label back to all_sel.
        allSel.performClick();
        assertEquals(pub.getString(R.string.all_no_sel), allSel.getText().toString());
        // Row order is not fixed, so kept's index is looked up. Tapping it leaves only the
        // imported row selected.
        int keptAt = ((MediaItem) item(rv, 0)).path.equals(kept.getPath()) ? 0 : 1;
        click(rv, keptAt);
        assertEquals(pub.getString(R.string.all_sel), allSel.getText().toString());
        pub.findViewById(R.id.tvPublicMove).performClick();
        // The move toast is the second toast of this test, so the wait ends when the count reaches
        // 2.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(pub.getString(R.string.move_to_privacy_album), toast());
        assertEquals(1, rv.getAdapter().getItemCount());
        // Only the selected import moved, so kept is the one row left.
        assertEquals(kept.getPath(), ((MediaItem) item(rv, 0)).path);

        AlbumPrivacyActivity priv = Robolectric.setupActivity(AlbumPrivacyActivity.class);
        RecyclerView prv = priv.findViewById(R.id.rvPrivacyList);
        assertEquals(1, prv.getAdapter().getItemCount());
        File moved = new File(((MediaItem) item(prv, 0)).path);
        // A length of 5 shows that the private album's file is the picked video.
        assertEquals(5, moved.length());
        priv.findViewById(R.id.ivPrivacyEdit).performClick();
        // Delete with nothing selected only toasts please_sel_delete_video.
        priv.findViewById(R.id.tvPrivacyDelete).performClick();
        assertEquals(priv.getString(R.string.please_sel_delete_video), toast());
        click(prv, 0);
        priv.findViewById(R.id.tvPrivacyDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogDeleteRight).performClick();
        // The success toast is the fourth in this test. After it, the moved file is gone and the
        // empty view shows.
        waitFor(() -> ShadowToast.shownToastCount() == 4);
        assertEquals(priv.getString(R.string.delete_suc), toast());
        assertFalse(moved.exists());
        assertEquals(View.VISIBLE, priv.findViewById(R.id.llPrivacyNoData).getVisibility());
        // Deleting from the private album leaves the public album's file alone.
        assertTrue(kept.exists());
    }

    @Test
    public void importKeepsPicksAndMoveBlocksTapsAndKeepsWhatCannotBeCopied() throws Exception {
        // One file sits in the private album, to be moved out.
        File stuck = new File(PathUtils.getInternalAppFilesPath() + "/AlbumPrivacy/stuck.mp4");
        FileIOUtils.writeFileFromBytesByStream(stuck, new byte[2]);
        // A plain file takes the public folder's path, so the move has no folder to copy into.
        FileIOUtils.writeFileFromBytesByStream(PathUtils.getInternalAppFilesPath() + "/AlbumPublic", new byte[1]); // not a folder
        AlbumPrivacyActivity priv = Robolectric.setupActivity(AlbumPrivacyActivity.class);
        priv.findViewById(R.id.ivPrivacyEdit).performClick();
        click(priv.findViewById(R.id.rvPrivacyList), 0);
        priv.findViewById(R.id.tvPrivacyMove).performClick();
        // A progress dialog shows while the move runs.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> priv.getString(R.string.move_def).equals(toast()));
        // The copy failed, so the source file is kept.
        assertTrue(stuck.exists());

        // Internal files are wiped so the public half starts from a clean tree, this time blocking
        // the private folder instead.
        FileUtils.delete(PathUtils.getInternalAppFilesPath());
        File kept = new File(PathUtils.getInternalAppFilesPath() + "/AlbumPublic/kept.mp4");
        FileIOUtils.writeFileFromBytesByStream(kept, new byte[3]);
        FileIOUtils.writeFileFromBytesByStream(PathUtils.getInternalAppFilesPath() + "/AlbumPrivacy", new byte[1]);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.mp4");
        FileIOUtils.writeFileFromBytesByStream(picked, new byte[5]);
        AlbumPublicActivity pub = Robolectric.setupActivity(AlbumPublicActivity.class);
        RecyclerView rv = pub.findViewById(R.id.rvPublicList);
        pub.findViewById(R.id.ivPublicEdit).performClick();
        click(rv, 0);
        pub.findViewById(R.id.ivPublicImport).performClick();
        shadowOf(pub).receiveResult(shadowOf(pub).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        int keptAt = ((MediaItem) item(rv, 0)).path.equals(kept.getPath()) ? 0 : 1;
        // Importing keeps the selection made before the import.
        assertTrue(((MediaItem) item(rv, keptAt)).selected);
        pub.findViewById(R.id.ivPublicImport).performClick();
        // This uri names a file that does not exist, so the import shows import_def.
        shadowOf(pub).receiveResult(shadowOf(pub).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picked.getParent(), "gone.mp4"))));
        assertEquals(pub.getString(R.string.import_def), toast());
        pub.findViewById(R.id.tvPublicMove).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> pub.getString(R.string.move_def).equals(toast()));
        assertTrue(kept.exists());
        // The blocked move toasts move_def and keeps both rows and kept's file.
        assertEquals(2, rv.getAdapter().getItemCount());
    }
}
