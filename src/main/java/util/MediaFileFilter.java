/*
 * Accepts regular files whose extension, the text after the last dot, is one of VIDEO_EXTENSIONS
 * once lowercased.
 */
package util;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Accepts video files, judged by their extension.
 */
public class MediaFileFilter implements FileFilter {

    private static final Set<String> VIDEO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "3gp", "3g2", "avi", "mkv", "mov", "webm", "flv", "wmv", "ts", "mpg", "mpeg"));

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // "Clip.MP4" passes; "notes" (no dot), "a.mp4.bak" and a directory named "x.mp4" fail.
        // Locale.ROOT keeps the case folding independent of the device locale.
        return file.isFile() && dot >= 0 && VIDEO_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
