/*
 * Robolectric tests of PlayFormatActivity converting a real clip with the JavaCV-backed
 * VideoEditorImpl. A small mp4 is recorded with FFmpegFrameRecorder, and its measured bitrate is
 * fed to the shadow metadata retriever. The output is checked through the Media provider, which
 * records each insert as a row and maps its uri to a cache file. The screen's choices are made
 * through dialogs, so click falls back to the latest dialog when a view is not in the activity.
 * Other tests check the toast for each missing choice in turn, and a file that is not a video.
 */
package flc.ast.activity;

import static flc.ast.FeedTestBase.toast;
import static flc.ast.FeedTestBase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import cylxx.yysh.jhgt.R;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import videocore.VideoEditorHolder;
import videoimpl.VideoEditorImpl;

@RunWith(RobolectricTestRunner.class)
public class PlayFormatActivityTest {
    /** The movies collection: rows, and a file per row. */
    public static class Media extends ContentProvider {
        /**
         * Static so the test can read the rows after the activity inserts; setUp clears it so
         * counts start at zero.
         */
        static final List<ContentValues> rows = new ArrayList<>();
        public boolean onCreate() { return true; }
        /**
         * The returned uri ends in the new row count. The first insert gives .../1, which file()
         * maps to movie1 in the cache dir.
         */
        public Uri insert(Uri uri, ContentValues v) { rows.add(v); return Uri.withAppendedPath(uri, "" + rows.size()); }
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }
        static File file(Uri uri) { return new File(Utils.getApp().getCacheDir(), "movie" + uri.getLastPathSegment()); }
        /**
         * Only insert and openFile are used by these tests. The rest return null or 0.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri uri) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private PlayFormatActivity activity;

    @Before
    public void setUp() {
        Utils.init(app);
        // The editor holder gets the real implementation, so conversions actually encode.
        VideoEditorHolder.editor = new VideoEditorImpl();
        Media.rows.clear();
        Robolectric.buildContentProvider(Media.class).create("media");
    }

    @Test
    public void converts720pAt2000kbpsIntoMoviesRenamed() throws Exception {
        File clip = new File(app.getFilesDir(), "clip.mp4");
        // The clip is 320x240 with 20 frames at 10 fps, about 2 seconds of MPEG-4 video.
        try (FFmpegFrameRecorder r = new FFmpegFrameRecorder(clip, 320, 240, 0)) {
            r.setFormat("mp4");
            r.setVideoCodec(avcodec.AV_CODEC_ID_MPEG4);
            r.setFrameRate(10);
            r.start();
            for (int i = 0; i < 20; i++) {
                Frame f = new Frame(320, 240, Frame.DEPTH_UBYTE, 3);
                // Each pixel byte depends on the frame index, so frames differ and the encoder has
                // real content to compress.
                for (int p = 0; p < 320 * 240 * 3; p++) ((ByteBuffer) f.image[0]).put(p, (byte) (p * i));
                r.record(f);
            }
        }
        try (FFmpegFrameGrabber g = new FFmpegFrameGrabber(clip)) {
            g.start(); // the real bitrate, as a device reads it
            // The shadow retriever returns this bitrate for the clip's path, as a device's
            // retriever would.
            ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "" + g.getFormatContext().bit_rate());
        }
        open(clip.getPath());
        assertEquals("clip", text(R.id.tvFormatName));
        // A positive mOriVideoBitrate shows the activity has read the metadata.
        waitFor(() -> (int) ReflectionHelpers.getField(activity, "mOriVideoBitrate") > 0);
        // the player reports the clip's real size once prepared
        shadowOf((VideoView) activity.findViewById(R.id.videoView)).getOnPreparedListener().onPrepared(new MediaPlayer() {
            public int getVideoWidth() { return 320; }
            public int getVideoHeight() { return 240; }
        });
        // The choices are mp4, 720, 2000 kbps, 30 fps, and the name clip720.
        choose("clip720");
        // The labels join in order: "mp4", "clip720", "720P", "2000kbps", "30fps".
        assertEquals("mp4clip720720P2000kbps30fps", text(R.id.tvFormatGs) + text(R.id.tvFormatName)
                + text(R.id.tvFormatFbl) + text(R.id.tvFormatMl) + text(R.id.tvFormatZl));
        click(R.id.ivFormatStart);
        // Start stays disabled while the conversion runs and is enabled again after it ends.
        assertFalse(activity.findViewById(R.id.ivFormatStart).isEnabled());
        waitFor(() -> app.getString(R.string.conv_suc).equals(toast()));
        assertTrue(activity.findViewById(R.id.ivFormatStart).isEnabled());
        assertEquals(1, Media.rows.size());
        assertEquals("clip720.mp4", Media.rows.get(0).getAsString("_display_name"));
        try (FFmpegFrameGrabber g = new FFmpegFrameGrabber(Media.file(Uri.parse("content://media/1")))) {
            g.start();
            // From the 320x240 source the first output is 192x144 at 30 fps: 320×0.6=192 and
            // 240×0.6=144.
            assertEquals("192x144 30", g.getImageWidth() + "x" + g.getImageHeight() + " " + Math.round(g.getFrameRate()));
        }
        // the same name again replaces the earlier output
        for (int id : new int[]{R.id.llFormatFbl, R.id.rlDialogFbl480, R.id.tvDialogFblComp, R.id.ivFormatStart}) click(id);
        // A second insert row appears. Its file is movie2, and it again has the display name
        // clip720.mp4.
        waitFor(() -> Media.rows.size() == 2);
        assertEquals("clip720.mp4", Media.rows.get(1).getAsString("_display_name"));
        try (FFmpegFrameGrabber g = new FFmpegFrameGrabber(Media.file(Uri.parse("content://media/2")))) {
            g.start();
            // The 480 choice gives 128x96, which is 0.4 of each side of the source.
            assertEquals("128x96", g.getImageWidth() + "x" + g.getImageHeight());
        }
        // the output cannot be kept: the failure is shown
        FileUtils.delete(new File(app.getFilesDir(), "myTemp"));
        // A plain file stands where the myTemp folder was, so the output cannot be written and no
        // row is added.
        FileIOUtils.writeFileFromBytesByStream(new File(app.getFilesDir(), "myTemp"), new byte[1]);
        click(R.id.ivFormatStart);
        waitFor(() -> app.getString(R.string.conv_def).equals(toast()));
        assertEquals(2, Media.rows.size());
    }

    @Test
    public void toastsFirstEmptyChoice() {
        open("");
        // toasts and picks are parallel. Each round taps start, expects the toast for the first
        // missing choice, then fills that choice. A null pick means renaming, and the last round
        // needs no pick.
        int[] toasts = {R.string.please_sel_format, R.string.please_input_file_name, R.string.please_sel_fbl,
                R.string.please_sel_ml, R.string.please_sel_zl};
        int[][] picks = {{R.id.llFormatGs, R.id.rlDialogFormatMp4, R.id.tvDialogFormatComp}, null,
                {R.id.llFormatFbl, R.id.rlDialogFbl720, R.id.tvDialogFblComp},
                {R.id.llFormatMl, R.id.rlDialogZl2000, R.id.tvDialogZlComp}, {}};
        for (int i = 0; i < toasts.length; i++) {
            click(R.id.ivFormatStart);
            assertEquals(app.getString(toasts[i]), toast());
            if (picks[i] == null) rename("out");
            else for (int id : picks[i]) click(id);
        }
    }

    @Test
    public void noVideoFailsAndEnablesStart() throws Exception {
        File bad = new File(app.getFilesDir(), "notes.mp4");
        // A text file with an mp4 name cannot be decoded. The conversion fails, start is enabled
        // again, and nothing is inserted.
        java.nio.file.Files.write(bad.toPath(), "not a video".getBytes());
        open(bad.getPath());
        choose("notes");
        click(R.id.ivFormatStart);
        assertFalse(activity.findViewById(R.id.ivFormatStart).isEnabled());
        waitFor(() -> app.getString(R.string.conv_def).equals(toast()));
        assertTrue(activity.findViewById(R.id.ivFormatStart).isEnabled());
        assertEquals(0, Media.rows.size());
    }

    private void open(String path) {
        // The activity reads videoPath when it is built, so the path is set first.
        PlayFormatActivity.videoPath = path;
        activity = Robolectric.buildActivity(PlayFormatActivity.class).setup().get();
    }

    private void choose(String name) {
        // Each triple opens a chooser from the screen, taps an option in the dialog, and confirms.
        int[] ids = {R.id.llFormatGs, R.id.rlDialogFormatMp4, R.id.tvDialogFormatComp,
                R.id.llFormatFbl, R.id.rlDialogFbl720, R.id.tvDialogFblComp,
                R.id.llFormatMl, R.id.rlDialogZl2000, R.id.tvDialogZlComp,
                R.id.llFormatZl, R.id.rlDialogMl30, R.id.tvDialogMlComp};
        for (int id : ids) click(id);
        rename(name);
    }

    private void rename(String name) {
        // Opens the rename dialog, types the name, then confirms with the right-hand button.
        click(R.id.llFormatName);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etDialogReNameText)).setText(name);
        click(R.id.tvDialogReNameRight);
    }

    private void click(int id) {
        // Views missing from the activity are looked up in the latest dialog, so one helper clicks
        // both screen and dialog views.
        View v = activity.findViewById(id);
        (v != null ? v : ShadowDialog.getLatestDialog().findViewById(id)).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
