/*
 * Abstract drawable base that owns one Paint, set up for anti-aliased fills in opaque gray, and
 * sends color, alpha and color-filter changes to that Paint so subclasses draw with whatever was
 * last set.
 */
package animation;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

public abstract class ColoredDrawable extends Drawable {

    public Paint paint;

    public ColoredDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xff_AA_AA_AA);
    }

    public void setColor(@ColorInt int c) {
        paint.setColor(c);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because alpha and filters can change.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
