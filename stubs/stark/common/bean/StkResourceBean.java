package stark.common.bean;

/** Stand-in for one resource of a tag of the resource API, filled from its JSON by gson. */
public class StkResourceBean {
    private String hashid;
    private String name;
    private String desc;
    private String thumbnail_url;
    private String read_url;

    public String getHashid() {
        return hashid;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getRead_url() {
        return read_url;
    }
}
