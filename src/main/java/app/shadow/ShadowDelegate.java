package app.shadow;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * A view with a shadow exposes its enabled state and corner radius, and takes a background and
 * shadow padding, through this interface.
 */
public interface ShadowDelegate {

    /**
     * @return 被托管的视图是否启用阴影
     */
    boolean isEnabled();

    /**
     * @return 被托管的视图的圆角半径
     */
    float getCornerRadius();

    /**
     * 设置被托管的视图的背景
     *
     * @param drawable 背景，可为null
     */
    void setBackgroundDrawable(@Nullable Drawable drawable);

    /**
     * 设置被托管的视图的阴影边距
     *
     * @param left   左边阴影边距
     * @param top    上方阴影边距
     * @param right  右边阴影边距
     * @param bottom 下方阴影边距
     */
    void setShadowPadding(int left, int top, int right, int bottom);
}
