package bean;

/**
 * One entry of the url-play list; an empty duration hides the length label.
 */
public class UrlItem {

    public String url;
    public String duration;

    /**
     * Both are stored as given; pass "" for an unknown duration to hide the label.
     */
    public UrlItem(String url, String duration) {
        this.url = url;
        this.duration = duration;
    }
}
