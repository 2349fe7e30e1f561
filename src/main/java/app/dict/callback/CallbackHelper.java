package app.dict.callback;

public class CallbackHelper {
    /**
     * Notify error callback
     * @param callback the callback, may be null
     * @param errorMessage error message
     * @param <T> Callback parameter type
     */
    public static <T> void notifyError(Callback2<T> callback, String errorMessage) {
        if (callback != null) {
            callback.onError(errorMessage);
        }
    }

    /**
     * Notify success callback
     * @param callback the callback, may be null
     * @param result the result object
     * @param <T> Callback parameter type
     */
    public static <T> void notifySuccess(Callback2<T> callback, T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /**
     * Notify error callback with the description of an exception
     * @param callback the callback, may be null
     * @param throwable exception Throwable object
     * @param <T> Callback parameter type
     */
    public static <T> void notifyException(Callback2<T> callback, Throwable throwable) {
        if (callback != null) {
            callback.onError(throwable.toString());
        }
    }
}
