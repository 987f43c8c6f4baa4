// Stand-in for the video editor library's conversion callback (videoapi.ConvertListener);
// the editor calls it on the main thread.
package videoapi;

public interface ConvertListener {
    void onSuccess(String path);

    void onFail(String msg);

    void onProgress(int progress);
}
