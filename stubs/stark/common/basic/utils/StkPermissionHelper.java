// Stand-in for the stark.common.basic permission helper: hands on to utilcodex PermissionUtils, mapping the
// stark pseudo-permissions to the real ones of the running SDK.
package stark.common.basic.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

public class StkPermissionHelper {

    public interface ACallback {
        void onGranted();

        /** finalDenied: the user chose not to be asked again. */
        void onDenied(boolean finalDenied);
    }

    private final String permission;
    private String desc;
    private ACallback callback;

    private StkPermissionHelper(String permission) {
        this.permission = permission;
    }

    public static StkPermissionHelper permission(String permission) {
        return new StkPermissionHelper(permission);
    }

    /** Shown to the user before the system asks. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        PermissionUtils utils = PermissionUtils.permission(realPermissions(permission));
        if (desc != null) {
            utils.explain((activity, denied, shouldRequest) -> new AlertDialog.Builder(activity)
                    .setMessage(desc)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (d, w) -> shouldRequest.start(true))
                    .setNegativeButton(android.R.string.cancel, (d, w) -> {
                        // start(false) only closes utilcodex's screen: the refusal is passed on here
                        shouldRequest.start(false);
                        callback.onDenied(false);
                    })
                    .show());
        }
        utils.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                callback.onGranted();
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                callback.onDenied(!deniedForever.isEmpty());
            }
        }).request();
    }

    private static String[] realPermissions(String permission) {
        boolean tiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        switch (permission) {
            case "stark.permission.ACCESS_IMAGE_VIDEO":
                return tiramisu ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            case "stark.permission.ACCESS_AUDIO":
                return tiramisu ? new String[]{Manifest.permission.READ_MEDIA_AUDIO}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            default:
                return new String[]{permission};
        }
    }
}
