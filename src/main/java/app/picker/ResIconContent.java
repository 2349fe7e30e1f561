/*
 * Icon-only toast content that returns its drawable resource id, boxed as an Integer, from
 * getIcon.
 */
package app.picker;

import androidx.annotation.DrawableRes;

/**
 * Toast内容，图片
 */
public class ResIconContent extends BaseToastContent {

    @DrawableRes
    private int iconRes;

    public ResIconContent(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public Integer getIcon() {
        return iconRes;
    }
}
