/*
 * Makes the view's height follow its width in the drawable's own aspect ratio. It does this by
 * rewriting the height spec before normal image measurement runs.
 */
package com.galravan.tools.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AutoScaleWidthImageView extends AppCompatImageView {

    public AutoScaleWidthImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable drawable = getDrawable();
        // With no drawable or a zero minimum width, the original specs pass through unchanged,
        // which also avoids a division by zero.
        if (drawable != null && drawable.getMinimumWidth() > 0) {
            int imageWidth = drawable.getMinimumWidth();
            // 获取原图中的宽高值之比
            float scale = (float) drawable.getMinimumHeight()
                    / imageWidth;
            // 计算缩放后的高度
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) (MeasureSpec.getSize(widthMeasureSpec) * scale),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
