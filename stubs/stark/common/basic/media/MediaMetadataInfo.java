// Stand-in for the stark.common.basic media metadata holder (what MediaUtil.getMediaMetadataInfo reads).
package stark.common.basic.media;

public class MediaMetadataInfo {

    private final int bitrate;

    public MediaMetadataInfo(int bitrate) {
        this.bitrate = bitrate;
    }

    /** Bits per second. */
    public int getBitrate() {
        return bitrate;
    }
}
