package stark.common.bean;

/** Stand-in for a child tag of the resource API, filled from its JSON by gson. */
public class StkChildResourceBean {
    private String hashid;
    private String name;

    public String getHashid() {
        return hashid;
    }

    public String getName() {
        return name;
    }
}
