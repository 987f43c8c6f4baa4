package cause;

/**
 * Why a download task is retried; the app's downloader makes no retries, so none is named yet.
 */
public enum RetryCause {
}
