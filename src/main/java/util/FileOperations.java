package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/**
 * File helpers of the albums and the converter, handed on to utilcodex FileUtils.
 */
public class FileOperations {

    /** Files of dir that pass filter (an ArrayList; empty when dir is missing). */
    public static List<File> listFiles(File dir, FileFilter filter, boolean recursive) {
        return FileUtils.listFilesInDirWithFilter(dir, filter, recursive);
    }

    public static File getFolder(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static File getFileByPath(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static String getFileName(String path) {
        return FileUtils.getFileName(path);
    }

    public static boolean deleteFile(String path) {
        return FileUtils.delete(path);
    }

    public static boolean copyFile(String src, String dest) {
        return FileUtils.copy(src, dest);
    }

    public static boolean copy(String src, String dest) {
        return FileUtils.copy(src, dest);
    }
}
