package callback;

import androidx.annotation.Nullable;

/** Stand-in for the resource API's result callback: success flag, message and the parsed data. */
public interface RequestCallback<T> {
    void onResult(boolean success, String msg, @Nullable T data);
}
