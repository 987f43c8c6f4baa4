package bean;

/**
 * One picture of the cast-picture grid.
 */
public class ProImageItem {

    public String path;
    public boolean selected;

    /**
     * Both values are stored as given; path is not checked.
     */
    public ProImageItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
