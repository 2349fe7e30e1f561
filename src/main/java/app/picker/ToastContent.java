package app.picker;

/**
 * toast 内容接口，包括图片和文本
 */
public interface ToastContent {
    /**
     * 图片
     */
    Object getIcon();

    /**
     * 文本
     */
    String getText();
}
