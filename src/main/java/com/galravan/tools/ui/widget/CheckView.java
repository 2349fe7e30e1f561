/*
 * A checkable box drawn by hand as a circle or a square, sized from a content size plus a stroke
 * width. Attributes are read once in initView, which also builds the paints and the three
 * rectangles that onDraw reuses. setChecked and toggle only flip the flag and invalidate, so the
 * next onDraw picks the filled look with the check drawable, or the outlined unchecked look. The
 * measured size is content plus stroke on both sides plus padding, and the drawing assumes that
 * layout.
 */
package com.galravan.tools.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.IntRange;
import androidx.core.content.res.ResourcesCompat;

import com.galravan.tools.R;
import com.galravan.tools.utils.MainThreadUtils;

public class CheckView extends View implements Checkable {

    /**
     * 圆标样式
     */
    public static int STYLE_CIRCLE = 1;
    /**
     * 方标样式
     */
    public static int STYLE_SQUARE = 0;
    /**
     * Inner content size in pixels; the check drawable is drawn at exactly this size.
     */
    private int size;
    private int uncheckedColor;
    private int checkedColor;
    private int strokeWidth;
    private int uncheckedFillColor;
    private int style;

    private Paint strokePaint;
    private Paint fillPaint;
    private Drawable checkDrawable;

    private boolean checked;

    /**
     * These three squares are built once, from the padding and sizes known at construction, and
     * share one centre.
     */
    private Rect drawableBounds;
    private Rect innerRect;
    private Rect strokeRect;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CheckView, defStyleAttr, 0);
        // Defaults are an 18dp content size and a 2dp stroke.
        size = ta.getDimensionPixelSize(R.styleable.CheckView_cv_size, MainThreadUtils.dpToPx(context, 18));
        style = ta.getInt(R.styleable.CheckView_cv_styleCheckView, STYLE_CIRCLE);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.CheckView_cv_strokeWidth, MainThreadUtils.dpToPx(context, 2));
        uncheckedColor = ta.getColor(R.styleable.CheckView_cv_uncheckColor, Color.parseColor("#c2c9cc"));
        uncheckedFillColor = ta.getColor(R.styleable.CheckView_cv_uncheckFillColor, Color.TRANSPARENT);
        checkedColor = ta.getColor(R.styleable.CheckView_cv_checkColor, Color.parseColor("#0bd38a"));
        checked = ta.getBoolean(R.styleable.CheckView_cv_checked, false);
        ta.recycle();
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(uncheckedColor);
        checkDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_check_white_18dp, context.getTheme());
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        drawableBounds = buildRect(0);
        innerRect = buildRect(strokeWidth);
        // Half the stroke width is used because a stroke is centred on the rectangle's edge, so
        // its outer edge lands on the same outline as innerRect.
        strokeRect = buildRect(strokeWidth / 2);
    }

    /**
     * Returns the content square grown by scale on each side. Example: size 36, stroke 4, no
     * padding gives a centre of 22, so scale 0 gives (4,4,40,40), scale 4 gives (0,0,44,44), and
     * scale 2 gives (2,2,42,42).
     */
    private Rect buildRect(@IntRange(from = 0) int scale) {
        int cx = getPaddingLeft() + strokeWidth + size / 2;
        int cy = getPaddingTop() + strokeWidth + size / 2;
        return new Rect(cx - size / 2 - scale, cy - size / 2 - scale, cx + size / 2 + scale, cy + size / 2 + scale);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (checked) {
            fillPaint.setColor(checkedColor);
            if (style == STYLE_CIRCLE) {
                // A radius of stroke plus half the size fills the whole square that onMeasure
                // reserves, covering the area the ring would use.
                canvas.drawCircle(getPaddingLeft() + strokeWidth + size / 2, getPaddingTop() + strokeWidth + size / 2, strokeWidth + size / 2, fillPaint);
            } else {
                canvas.drawRect(innerRect, fillPaint);
            }
            checkDrawable.setBounds(drawableBounds);
            checkDrawable.draw(canvas);
        } else {
            fillPaint.setColor(uncheckedFillColor);
            if (style == STYLE_CIRCLE) {
                canvas.drawCircle(getPaddingLeft() + strokeWidth + size / 2, getPaddingTop() + strokeWidth + size / 2, strokeWidth + size / 2, fillPaint);
                // Radius (stroke+size)/2 puts the stroke's centre line halfway into the border
                // band. With size 36 and stroke 4, the radius is 20 and the ring spans 18 to 22.
                canvas.drawCircle(getPaddingLeft() + strokeWidth + size / 2, getPaddingTop() + strokeWidth + size / 2, (strokeWidth + size) / 2, strokePaint);
            } else {
                canvas.drawRect(innerRect, fillPaint);
                canvas.drawRect(strokeRect, strokePaint);
            }
        }
        // Disabled views are drawn at half opacity; the alpha is reapplied on every draw.
        setAlpha(isEnabled() ? 1f : 0.5f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and always asks for a fixed size: content plus stroke on both
        // sides plus padding.
        setMeasuredDimension(getPaddingLeft() + size + (strokeWidth * 2) + getPaddingRight(), getPaddingTop() + size + (strokeWidth * 2) + getPaddingBottom());
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
