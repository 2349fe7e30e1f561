package callbacks;

/**
 * Receives the outcome of an asynchronous task: its result, or a message saying why it failed.
 * Callbacks holds the helpers that call it.
 */
public interface Callback<T> {
    void onSuccess(T result);

    void onFailure(String error);
}
