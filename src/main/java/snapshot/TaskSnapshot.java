package snapshot;

/**
 * A record of a download's sizes at one moment, applied to a task's info.
 */
public class TaskSnapshot {
	private final long totalLength;
	private final int blockCount;
	private final long downloadedBytes;
	
	public TaskSnapshot(long totalLength, int blockCount, long downloadedBytes) {
		this.totalLength = totalLength;
		this.blockCount = blockCount;
		this.downloadedBytes = downloadedBytes;
	}
	
	public long getTotalLength() {
		return totalLength;
	}
	
	public int getBlockCount() {
		return blockCount;
	}
	
	public long getDownloadedBytes() {
		return downloadedBytes;
	}
}
