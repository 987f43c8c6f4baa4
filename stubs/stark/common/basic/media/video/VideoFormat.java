// Stand-in for the stark.common.basic video container formats and their file suffixes.
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4(".mp4"), AVI(".avi"), MKV(".mkv"), THREE_GP(".3gp"), MOV(".mov");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    /** The file extension with its dot, e.g. ".mp4". */
    public String getSuffix() {
        return suffix;
    }
}
