// Stand-in for the video editor library's implementation (videoimpl.VideoEditorImpl): re-encodes a video
// with JavaCV / FFmpeg on a background thread and reports to a ConvertListener on the main thread.
package videoimpl;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.io.File;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.ffmpeg.global.avutil;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;

import videoapi.ConvertListener;

public class VideoEditorImpl {
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Re-encodes the video at path into a new mp4 (MPEG-4 video at the given size, bit rate in bits per
     * second and frame rate, AAC audio when the input has sound) in the app's cache folder.
     */
    public void convert(final String path, final int width, final int height, final int bitrate,
                        final int frameRate, final ConvertListener listener) {
        new Thread(() -> {
            File out = null;
            try (FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(path)) {
                grabber.start();
                out = File.createTempFile("convert_", ".mp4", Utils.getApp().getCacheDir());
                try (FFmpegFrameRecorder recorder = new FFmpegFrameRecorder(out, width, height, grabber.getAudioChannels())) {
                    recorder.setFormat("mp4");
                    recorder.setVideoCodec(avcodec.AV_CODEC_ID_MPEG4);
                    recorder.setPixelFormat(avutil.AV_PIX_FMT_YUV420P);
                    recorder.setVideoBitrate(bitrate);
                    recorder.setFrameRate(frameRate);
                    if (grabber.getAudioChannels() > 0) {
                        recorder.setAudioCodec(avcodec.AV_CODEC_ID_AAC);
                        recorder.setSampleRate(grabber.getSampleRate());
                        recorder.setAudioBitrate(grabber.getAudioBitrate() > 0 ? grabber.getAudioBitrate() : 128000);
                    }
                    recorder.start();
                    long length = grabber.getLengthInTime();
                    int last = -1;
                    for (Frame frame; (frame = grabber.grab()) != null; ) {
                        if (frame.image == null) {
                            recorder.record(frame);
                        } else {
                            // Each picture fills the output frames up to its time: repeated when the
                            // rate rises, dropped when it falls.
                            long upTo = Math.round(frame.timestamp * frameRate / 1e6);
                            while (recorder.getFrameNumber() <= upTo) recorder.record(frame);
                        }
                        int progress = length > 0 ? (int) Math.min(100, Math.max(0, frame.timestamp * 100 / length)) : 0;
                        if (progress > last) {
                            last = progress;
                            main.post(() -> listener.onProgress(progress));
                        }
                    }
                    if (last < 100) main.post(() -> listener.onProgress(100));
                }
                final String result = out.getPath();
                main.post(() -> listener.onSuccess(result));
            } catch (Exception e) {
                if (out != null) out.delete();
                main.post(() -> listener.onFail(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
