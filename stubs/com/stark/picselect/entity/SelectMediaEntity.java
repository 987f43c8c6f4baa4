// Stand-in for the picselect library's media entry (one row of media.MediaQuery.query).
package com.stark.picselect.entity;

public class SelectMediaEntity {

    private final String path;
    private final String uri;
    private final long duration;

    public SelectMediaEntity(String path, String uri, long duration) {
        this.path = path;
        this.uri = uri;
        this.duration = duration;
    }

    /** File path (MediaStore DATA). */
    public String getPath() {
        return path;
    }

    /** content:// uri of the row, as a string. */
    public String getUri() {
        return uri;
    }

    /** Milliseconds; 0 for images. */
    public long getDuration() {
        return duration;
    }
}
