// Stand-in for the downloader library (com.stark.downloader.Downloader): fetches a URL over HTTP on a
// background thread, saves it to the public pictures collection (or the app's files folder) and reports
// to ICallback on the main thread. It runs through the app's app.download.task.DownloadTask, with
// okdownload's task (its id) and breakpoint record.
package com.stark.downloader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download.task.DownloadTask;

import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Downloader {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private String url;
    private String fileName;
    private boolean saveToPublic;

    private Downloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Downloader newTask(Context context) {
        return new Downloader(context);
    }

    public Downloader url(String url) {
        this.url = url;
        return this;
    }

    public Downloader saveToPublic(boolean saveToPublic) {
        this.saveToPublic = saveToPublic;
        return this;
    }

    public Downloader fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public void start(final ICallback callback) {
        final com.liulishuo.okdownload.DownloadTask request = newRequest();
        final DownloadTask task = new DownloadTask();
        final Uri[] saved = new Uri[1];
        final int[] lastPercent = {-1};
        task.listener = new DownloadTask.TaskListener() {
            @Override
            public void taskStart(@NonNull com.liulishuo.okdownload.DownloadTask t, @NonNull DownloadTask.TaskInfo model) {
                MAIN.post(() -> callback.onStart(t.getId()));
            }

            @Override
            public void connected(@NonNull com.liulishuo.okdownload.DownloadTask t, int blockCount, long currentOffset, long totalLength) {
                progress(t, currentOffset, totalLength);
            }

            @Override
            public void progress(@NonNull com.liulishuo.okdownload.DownloadTask t, long currentOffset, long totalLength) {
                int percent = totalLength > 0 ? (int) (currentOffset * 100 / totalLength) : 0;
                // One report per whole percent, so a large file does not flood the main thread.
                if (percent == lastPercent[0]) return;
                lastPercent[0] = percent;
                MAIN.post(() -> callback.onProgress(currentOffset, totalLength, percent));
            }

            @Override
            public void retry(@NonNull com.liulishuo.okdownload.DownloadTask t, @NonNull ResumeFailedCause retryCause) {
            }

            @Override
            public void taskEnd(@NonNull com.liulishuo.okdownload.DownloadTask t, @NonNull EndCause cause, @Nullable Exception realCause,
                                @NonNull DownloadTask.TaskInfo model) {
                if (cause == EndCause.COMPLETED) MAIN.post(() -> callback.onComplete(saved[0]));
                else MAIN.post(() -> callback.onFail(new FailCause(cause, realCause)));
            }
        };
        EXECUTOR.execute(() -> run(task, request, saved));
    }

    private void run(DownloadTask task, com.liulishuo.okdownload.DownloadTask request, Uri[] saved) {
        DownloadTask.TaskInfo info = task.taskStore.createTask(request, null);
        task.listener.taskStart(request, info);
        ContentResolver resolver = context.getContentResolver();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            try (InputStream in = conn.getInputStream()) {
                long total = Math.max(conn.getContentLengthLong(), 0);
                BreakpointInfo record = new BreakpointInfo(request.getId(), request.getUrl(), request.getParentFile(), request.getFilename());
                record.addBlock(new BlockInfo(0, total));
                info.applyRecord(record);
                task.listener.connected(request, info.blockCount, 0, total);
                saved[0] = saveToPublic ? insertPicture(resolver, request.getFilename())
                        : Uri.fromFile(request.getFile());
                try (OutputStream out = saveToPublic ? resolver.openOutputStream(saved[0])
                        : new FileOutputStream(saved[0].getPath())) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        task.listener.progress(request, info.downloadedBytes.addAndGet(n), total);
                    }
                }
            } finally {
                conn.disconnect();
            }
            if (saveToPublic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues done = new ContentValues();
                done.put(MediaStore.MediaColumns.IS_PENDING, 0);
                resolver.update(saved[0], done, null, null);
            }
            task.listener.taskEnd(request, EndCause.COMPLETED, null, info);
        } catch (Exception e) {
            // A half-written entry is removed so no broken picture is left behind.
            if (saved[0] != null) {
                if (saveToPublic) resolver.delete(saved[0], null, null);
                else new File(saved[0].getPath()).delete();
            }
            task.listener.taskEnd(request, EndCause.ERROR, e, info);
        }
    }

    /**
     * okdownload's task for this url and name, whose id okdownload's breakpoint store hands out.
     */
    private com.liulishuo.okdownload.DownloadTask newRequest() {
        synchronized (Downloader.class) {
            try {
                OkDownload.with();
            } catch (IllegalStateException notSetUp) {
                OkDownload.setSingletonInstance(new OkDownload.Builder(context).build());
            }
        }
        return new com.liulishuo.okdownload.DownloadTask.Builder(url, context.getFilesDir()).setFilename(fileName).build();
    }

    /**
     * A new pending entry in the public pictures collection, under Pictures/ with the given name.
     */
    private static Uri insertPicture(ContentResolver resolver, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(fileName));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/");
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            values.put(MediaStore.MediaColumns.DATA, new File(dir, fileName).getAbsolutePath());
        }
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public interface ICallback {
        void onStart(int taskId);

        void onProgress(long curLen, long totalLen, int progress);

        void onComplete(@NonNull Uri uri);

        void onFail(FailCause cause);
    }
}
