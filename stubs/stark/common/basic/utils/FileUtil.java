// Stand-in for the stark.common.basic file helper: makes new unique file paths in the app's files folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {

    /** A path not yet taken under getFilesDir() + folder (created); the name is the time plus ext, e.g. ".mp4". */
    public static synchronized String generateFilePath(String folder, String ext) {
        File dir = new File(PathUtils.getInternalAppFilesPath() + folder);
        FileUtils.createOrExistsDir(dir);
        File file = new File(dir, System.currentTimeMillis() + ext);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, System.currentTimeMillis() + "_" + i + ext);
        }
        return file.getPath();
    }
}
