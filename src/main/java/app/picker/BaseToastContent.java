/*
 * Base for icon-only toast content: getText always returns null.
 */
package app.picker;

/**
 * 不提供文本的空实现
 */
public abstract class BaseToastContent implements ToastContent {

    @Override
    public String getText() {
        return null;
    }
}
