// Stand-in for the stark.common.basic audio entry that MediaLoader.loadAudio returns.
package stark.common.basic.media.bean;

public class AudioBean {

    private final String path;
    private final String name;
    private final long duration;
    private final long size;

    public AudioBean(String path, String name, long duration, long size) {
        this.path = path;
        this.name = name;
        this.duration = duration;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    /** Milliseconds. */
    public long getDuration() {
        return duration;
    }

    /** Bytes. */
    public long getSize() {
        return size;
    }
}
