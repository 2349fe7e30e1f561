package action;

/**
 * Mixin for screens and fragments that can show a short toast message.
 */
public interface ToastAction {

    void toast(String msg);
}
