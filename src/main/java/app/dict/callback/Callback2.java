package app.dict.callback;

/**
 * Failures reach the caller only as a message string.
 */
public interface Callback2<T> {
    /**
     * Callback on success
     * @param t Callback result
     */
    void onSuccess(T t);

    /**
     * Callback on failure
     * @param message : failure message
     */
    void onError(String message);
}
