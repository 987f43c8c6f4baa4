// Stand-in for the stark.common.basic media helper: reads media metadata with MediaMetadataRetriever.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

import java.io.File;

import stark.common.basic.media.MediaMetadataInfo;

public class MediaUtil {

    /** Duration in ms; 0 when the file cannot be read. */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    /**
     * Bitrate in bits/s from the container, or file size * 8000 / duration (ms) when it names none;
     * null when the file cannot be read.
     */
    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String rate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            String dur = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long duration = dur == null ? 0 : Long.parseLong(dur);
            long bitrate = rate != null ? Long.parseLong(rate)
                    : duration > 0 ? new File(path).length() * 8000 / duration : 0;
            return new MediaMetadataInfo((int) bitrate);
        } catch (Exception e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
