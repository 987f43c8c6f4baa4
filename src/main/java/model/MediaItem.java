package model;

/**
 * One video or picture of an album grid; uri is the content uri text ("" for private files),
 * duration the shown "mm:ss".
 */
public class MediaItem {

    /**
     * The file path that Glide loads the thumbnail from.
     */
    public String path;
    public String uri;
    public String duration;
    /**
     * The adapter reads this only while binding in edit mode.
     */
    public boolean selected;

    public MediaItem(String path, String uri, String duration, boolean selected) {
        this.path = path;
        this.uri = uri;
        this.duration = duration;
        this.selected = selected;
    }
}
