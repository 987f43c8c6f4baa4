package request;

/**
 * One download request: its id, the address to fetch and the name the saved file gets.
 */
public class TaskRequest {
	public final int id;
	public final String url;
	public final String fileName;
	public final boolean saveToPublic;
	
	public TaskRequest(int id, String url, String fileName, boolean saveToPublic) {
		this.id = id;
		this.url = url;
		this.fileName = fileName;
		this.saveToPublic = saveToPublic;
	}
}
