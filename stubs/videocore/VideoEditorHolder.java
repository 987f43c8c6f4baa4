// Stand-in for the video editor library's holder (videocore.VideoEditorHolder): the editor the screens
// use. The app sets it at start (a videoimpl.VideoEditorImpl) before any screen converts.
package videocore;

public class VideoEditorHolder {
    public static Object editor;
}
