/*
 * Collects a source bitmap together with a radius (default 50), a strength (default 0.2) and a
 * ColorValue, through chainable setters and plain getters. The bitmap is fixed when the builder is
 * made: it is decoded from a drawable resource, taken as given, or read from an ImageView. Later
 * setters change only the stored settings, not the bitmap.
 */
package render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

public class ImageBuilder {
    @DrawableRes
    private int resourceId;

    private double strength = 0.2;
    private int radius = 50;
    private Bitmap bitmap;
    private Context context;


    /**
     * Each builder gets its own zero ColorValue unless a constructor or setColor supplies one.
     * setFirst, setSecond and setThird then change that object in place, including one the caller
     * still holds.
     */
    private ColorValue color = new ColorValue(0, 0, 0);

    /**
     * Decodes at once, so the context must be usable here; BitmapFactory yields null if the
     * resource cannot be decoded.
     */
    public ImageBuilder(Context context, @DrawableRes int resourceId) {
        this.resourceId = resourceId;
        this.context = context;
        bitmap = decodeBitmap(resourceId);
    }

    public ImageBuilder(Context context, @DrawableRes int resourceId, ColorValue color) {
        this.resourceId = resourceId;
        this.color = color;
        this.context = context;
        bitmap = decodeBitmap(resourceId);
    }

    /**
     * Leaves the context null and resourceId 0, so only the given bitmap is available.
     */
    public ImageBuilder(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ImageBuilder(final Bitmap bitmap, ColorValue color) {
        this.bitmap = bitmap;
        this.color = color;
    }

    public ImageBuilder(final ImageView imageView) {
        captureFromView(imageView);
    }

    /**
     * 解码图片
     *
     * @param resourceId 图片资源id
     */
    private Bitmap decodeBitmap(@DrawableRes int resourceId) {
        return BitmapFactory.decodeResource(context.getResources(), resourceId);
    }

    /**
     * 从ImageView中捕捉
     *
     * @param iv ImageView
     */
    private void captureFromView(final ImageView iv) {
        // The drawable must be a BitmapDrawable. Any other type throws ClassCastException and a
        // missing drawable throws NullPointerException, both out of the constructor.
        iv.invalidate();
        bitmap = ((BitmapDrawable) iv.getDrawable()).getBitmap();
    }

    public ImageBuilder setColor(ColorValue color) {
        this.color = color;
        return this;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Returns the held bitmap object itself, not a copy.
     */
    public Bitmap getBitmap2() {
        return bitmap;
    }

    public int getResourceId() {
        return resourceId;
    }

    public double getStrength() {
        return strength;
    }

    public ColorValue getColor() {
        return color;
    }

    public ImageBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    /**
     * Stores the id only; the bitmap decoded earlier is not replaced.
     */
    public ImageBuilder setResourceId(@DrawableRes int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public ImageBuilder setFirst(@FloatRange(from = 0, to = 1) double first) {
        color.setFirst(first);
        return this;
    }

    public ImageBuilder setSecond(@FloatRange(from = 0, to = 1) double second) {
        color.setSecond(second);
        return this;
    }

    public ImageBuilder setThird(double third) {
        color.setThird(third);
        return this;
    }

    /**
     * @param strength 强度
     */
    public ImageBuilder setStrength(@FloatRange(from = 0, to = 1) double strength) {
        this.strength = strength;
        return this;
    }
}
