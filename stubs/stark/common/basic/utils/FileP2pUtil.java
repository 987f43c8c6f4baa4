// Stand-in for the stark.common.basic copy helper between shared media and the app's private files.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileP2pUtil {

    /** Copies the content behind uri into the private file path. */
    public static boolean copyToPrivate(Uri uri, String path) {
        try {
            InputStream is = Utils.getApp().getContentResolver().openInputStream(uri);
            return is != null && FileIOUtils.writeFileFromIS(path, is);
        } catch (Exception e) {
            return false;
        }
    }

    /** Adds the private video to the public Movies collection and copies its bytes there; returns the new uri. */
    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        File file = new File(path);
        if (!file.isFile()) return null;
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(file).toLowerCase());
        values.put(MediaStore.Video.Media.MIME_TYPE, mime != null ? mime : "video/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            FileUtils.createOrExistsDir(dir);
            values.put(MediaStore.Video.Media.DATA, new File(dir, file.getName()).getPath());
        }
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return null;
        try (InputStream is = new FileInputStream(file); OutputStream os = resolver.openOutputStream(uri)) {
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) != -1; ) os.write(buf, 0, n);
            return uri;
        } catch (Exception e) {
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
