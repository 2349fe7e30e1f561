/*
 * ImageView subclass with circle, round and oval shape constants, whose setup, measuring, sizing,
 * drawing and getters and setters are native. Every constructor funnels into the three-argument
 * one, which calls OooO0OO right after super. Its fields hold drawing state: a RectF, Paint,
 * BitmapShader and Matrix, the view width and height, the border width, the type and the corner
 * radius.
 */
package com.calvevan.yfoo.advertising.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nmmedit.protect.NativeUtil;

public class ImageViewRound extends ImageView {

    /**
     * Three shape codes, 0, 1 and 2, matching the int type field.
     */
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;
    public static final int TYPE_OVAL = 2;
    /**
     * Default value of 10 for the corner radius, in whatever units the native drawing code uses.
     */
    public static final int DEFAULT_ROUND_RADIUS = 10;
    private int borderWidth;
    private int viewWidth;
    private int viewHeight;
    private RectF rect;
    private Paint paint;
    private BitmapShader shader;
    private Matrix matrix;
    private int type;
    private int roundRadius;

    static {
        NativeUtil.classes4Init0(148);
    }

    /**
     * Chains with null attributes, and then with defStyleAttr 0, so inflating from XML and
     * creating from code reach the same setup.
     */
    public ImageViewRound(Context context) {
        this(context, null);
    }

    public ImageViewRound(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewRound(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs only after the superclass constructor, because ImageView must exist before its
        // state is touched.
        OooO0OO();
    }

    private native void OooO0OO();
    private native void OooO0Oo();
    private native Bitmap OooO0O0(Drawable drawable);
    public native int OooO00o(int wOrH);
    public native int getType();
    public native void setType(int type);
    public native int getRoundRadius();
    public native void setRoundRadius(int roundRadius);
    @Override
    public native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
    @Override
    public native void onSizeChanged(int w, int h, int oldw, int oldh);
    @Override
    public native void onDraw(Canvas canvas);


}
