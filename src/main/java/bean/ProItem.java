package bean;

/**
 * One cast-history entry; type "0" video (with duration text), "1" picture, "2" music (with musicName).
 */
public class ProItem {

    public String path;
    /**
     * The type code is a string, e.g. "0" from PlayProActivity for a video, which also leaves
     * musicName empty.
     */
    public String type;
    public String duration;
    public String musicName;
    public boolean selected;

    public ProItem(String path, String type, String duration, String musicName, boolean selected) {
        this.path = path;
        this.type = type;
        this.duration = duration;
        this.musicName = musicName;
        this.selected = selected;
    }
}
