// Stand-in for the picselect library's MediaStore query: images (type 1) or videos (type 2).
package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

public class MediaQuery {

    /** The device's images (type 1) or videos (type 2), newest first. */
    public static List<SelectMediaEntity> query(Context context, int type) {
        boolean video = type == 2;
        Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        List<SelectMediaEntity> list = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(base, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                Uri uri = ContentUris.withAppendedId(base, c.getLong(0));
                list.add(new SelectMediaEntity(c.getString(1), uri.toString(), video ? c.getLong(2) : 0));
            }
        }
        return list;
    }
}
