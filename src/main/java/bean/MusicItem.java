package bean;

/**
 * One row of the cast-music list; duration and size are the shown text.
 */
public class MusicItem {

    public String path;
    public String name;
    /**
     * Duration and size are already-formatted text; nothing here parses or checks them.
     */
    public String duration;
    public String size;
    public boolean selected;

    public MusicItem(String path, String name, String duration, String size, boolean selected) {
        this.path = path;
        this.name = name;
        this.duration = duration;
        this.size = size;
        this.selected = selected;
    }
}
