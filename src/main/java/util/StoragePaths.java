package util;

import com.blankj.utilcode.util.PathUtils;

/**
 * The app's storage folder: the albums and converted files live under getFilesDir(), the same base
 * that FileUtil.generateFilePath writes under.
 */
public class StoragePaths {

    public static String getBasePath() {
        return PathUtils.getInternalAppFilesPath();
    }

    public static String getAppFilesPath() {
        return PathUtils.getInternalAppFilesPath();
    }
}
