package bean;

/**
 * A favourite wallpaper (kept in SPUtil as a list).
 */
public class CollectItem {

    public String path;
    public boolean selected;

    /**
     * Both values are stored as given; path is not checked.
     */
    public CollectItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
