/*
 * A pie-chart style progress view: a full background disc with a foreground wedge on top, whose
 * sweep comes from a percent value. onSizeChanged builds the drawing bounds inside the padding,
 * and onDraw uses them. startAnimation spins the wedge by driving the startAngle property through
 * an ObjectAnimator, which calls setStartAngle on every frame. Setters update the paints or values
 * and trigger a redraw.
 */
package com.galravan.tools.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.galravan.tools.R;

public class CircleProgressView extends View {

    private Paint bgPaint;
    private Paint fgPaint;

    private RectF bounds;

    /**
     * 前景扇形的起始角度
     */
    private float startAngle;
    /**
     * 前景区域百分比
     */
    private float percent;

    private int bgColor;

    private int fgColor;

    private ObjectAnimator animator;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.CircleProgressView, 0, 0);
        try {
            bgColor = a.getColor(R.styleable.CircleProgressView_cpv_backgroundColor, 0xffe5e5e5);
            fgColor = a.getColor(R.styleable.CircleProgressView_cpv_foregroundColor, 0xffff765c);
            percent = a.getFloat(R.styleable.CircleProgressView_cpv_percent, 0f);
            // Canvas angles run clockwise from the positive x axis, so the default of 90 starts
            // the wedge at the bottom.
            startAngle = a.getFloat(R.styleable.CircleProgressView_cpv_startAngle, 90f);
        } finally {
            a.recycle();
        }
        initPaints();
    }

    private void initPaints() {
        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        fgPaint = new Paint();
        fgPaint.setColor(fgColor);
    }

    private void refreshView() {
        invalidate();
        requestLayout();
    }

    public void start() {
        startAnimation(800, new AccelerateDecelerateInterpolator());
    }

    /**
     * The animator calls setStartAngle, which adds 270 to each value. Example: a start angle of 90
     * gives animated values from -180 to 180, which are stored as 90 to 450: one full turn back to
     * the same position, repeated endlessly.
     */
    public void startAnimation(int duration, TimeInterpolator interpolator) {
        animator = ObjectAnimator
                .ofFloat(this, "startAngle", getStartAngle() - 270f, getStartAngle() + 90f);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.setDuration(duration);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.start();
    }

    /**
     * Cancelling leaves startAngle at whatever value the last frame set.
     */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getFgColor() {
        return fgColor;
    }

    public float getPercent() {
        return percent;
    }

    public float getStartAngle() {
        return startAngle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(bounds, 0, 360, true, bgPaint);
        // percent is treated as 0 to 100. Multiplying by 3.6 turns it into degrees, so 25 sweeps
        // 90 degrees. useCenter true draws a closed wedge instead of an open arc.
        canvas.drawArc(bounds, startAngle, percent * 3.6f, true, fgPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float xPadding = getPaddingLeft() + getPaddingRight();
        float yPadding = getPaddingBottom() + getPaddingTop();
        // The bounds fill the content area, so a non-square content area draws an oval.
        bounds = new RectF(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + (w - xPadding), getPaddingTop() + (h - yPadding));
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        bgPaint.setColor(bgColor);
        refreshView();
    }

    public void setFgColor(int fgColor) {
        this.fgColor = fgColor;
        fgPaint.setColor(fgColor);
        refreshView();
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
        requestLayout();
    }

    /**
     * The 270 offset matches the range startAnimation feeds in, so animated values land back on
     * the original angle.
     */
    public void setStartAngle(float angle) {
        startAngle = angle + 270f;
        invalidate();
        requestLayout();
    }
}
