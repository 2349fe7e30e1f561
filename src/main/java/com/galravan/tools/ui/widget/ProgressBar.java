/*
 * Indeterminate spinner drawn as a single arc that grows from zero to 180 degrees, then shrinks
 * while its start rotates forward, and then starts over. Each onDraw advances the angles by
 * duration degrees and calls invalidate, so the animation moves one step per frame for as long as
 * the view is drawn. onMeasure takes the radius from an exact size or falls back to 30dp.
 */
package com.galravan.tools.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressBar extends View {
    // 画笔对象
    public Paint paint;
    /**
     * Degrees advanced per frame, not a time.
     */
    public int duration = 5;
    public int radius;
    public int strokeWidth;
    public int startAngle;
    public int sweepAngle = 0;
    public int color = Color.parseColor("#63B8FF");
    public boolean reversing = false;

    public ProgressBar(Context context) {
        super(context);
        radius = dpToPx(30);
        startAngle = 0;
        strokeWidth = radius / 10;
        initPaint();
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = dpToPx(30);
        startAngle = 0;
        strokeWidth = radius / 10;
        initPaint();
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = dpToPx(30);
        startAngle = 0;
        strokeWidth = radius / 10;
        initPaint();
    }

    private void initPaint() {
        // 创建画笔对象
        paint = new Paint();
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; for example, 30dp at density 2.75
     * gives 82.5 + 0.5, which becomes 83.
     */
    public int dpToPx(float value) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    public int pxToDp(float pxValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public int spToPx(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public int getColor() {
        return color;
    }

    public int getDration() {
        return duration;
    }

    public int getradius() {
        return radius;
    }

    public int getstrokeWidth() {
        return strokeWidth;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 设置颜色
        paint.setColor(color);
        // 设置抗锯齿
        paint.setAntiAlias(true);
        // 设置空心
        paint.setStyle(Paint.Style.STROKE);
        // 设置线宽
        paint.setStrokeWidth(strokeWidth);
        // 绘制圆弧
        if (reversing) {
            // The drawn sweep is sweepAngle minus startAngle, and the start grows twice as fast,
            // so the visible arc shrinks by duration each frame. With duration 5 it begins at 180,
            // and after 36 frames the start reaches 360 with zero sweep.
            RectF rectF = new RectF(strokeWidth, strokeWidth, radius * 2, radius * 2);
            canvas.drawArc(rectF, startAngle, sweepAngle - startAngle, false, paint);
            startAngle += duration * 2;
            sweepAngle += duration;
        } else {
            RectF rectF = new RectF(strokeWidth, strokeWidth, radius * 2, radius * 2);
            // Growing phase: the sweep starts at 0 and, with duration 5, reaches 180 after 36
            // frames, which switches to the shrinking phase below.
            canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
            sweepAngle += duration;
        }
        // 如果旋转360度，则重置起始角度和旋转角度
        if (startAngle >= 360 && reversing) {
            reversing = false;
            startAngle = 0;
            sweepAngle = 0;
        }
        if (sweepAngle >= 180 && !reversing) {
            reversing = true;
        }
        // 刷新画布
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecesMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecesMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (widthSpecesMode == MeasureSpec.EXACTLY
                || heightSpecesMode == MeasureSpec.EXACTLY) {
            // If either dimension is exact, the radius comes from the width alone and leaves a
            // twentieth of it as margin; for example, width 200 gives 100 - 10 = 90.
            radius = measureWidth / 2 - (measureWidth / 20);
            invalidate();
            setMeasuredDimension(measureWidth, measureHeight);
        } else {
            radius = dpToPx(30);
            invalidate();
            // Wrap sizing is the 30dp circle plus one stroke width on each side.
            setMeasuredDimension(radius * 2 + strokeWidth * 2, radius * 2 + strokeWidth * 2);
        }
    }

    public void setColor(int color) {
        this.color = color;
        // 刷新画布
        invalidate();
    }

    public void setDration(int timer) {
        this.duration = timer;
        // 刷新画布
        invalidate();
    }

    public void setradius(int r) {
        this.radius = r;
        // 刷新画布
        invalidate();
    }

    public void setstrokeWidth(int w) {
        this.strokeWidth = w;
        // 刷新画布
        invalidate();
    }
}
