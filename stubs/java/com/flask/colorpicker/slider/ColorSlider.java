/* Stand-in for ColorPicker (com.flask.colorpicker), which no registry serves: the common part of the lightness
   and alpha sliders, a horizontal bar with a round handle that the user drags; each move is passed on to the
   ColorPickerView the slider is attached to. */
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

public abstract class ColorSlider extends View {

    protected ColorPickerView colorPicker;
    protected int color = Color.WHITE;
    /** Handle position, 0..1. */
    protected float value = 1f;
    protected boolean showBorder;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    protected ColorSlider(Context context) {
        this(context, null);
    }

    protected ColorSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(1.5f));
        borderPaint.setColor(Color.DKGRAY);
    }

    public void setColorPicker(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
    }

    public void setColor(int color) {
        this.color = color;
        this.value = valueOf(color);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** Handle position for this colour. */
    protected abstract float valueOf(int color);

    /** Colour shown at a handle position. */
    protected abstract int colorAt(float value);

    /** Fills the bar's paint (usually a shader) for the current colour. */
    protected abstract void prepareBar(Paint paint, RectF bar);

    /** Draws anything under the bar (e.g. a checkerboard). */
    protected void drawBackground(Canvas canvas, RectF bar) {
    }

    /** Passes a new handle position to the colour picker. */
    protected abstract void onValueChanged(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float handleRadius = getHeight() / 2f - dp(2);
        if (handleRadius <= 0) {
            return;
        }
        float barHeight = Math.max(dp(4), getHeight() / 4f);
        float centerY = getHeight() / 2f;
        bar.set(getPaddingLeft() + handleRadius, centerY - barHeight / 2f,
                getWidth() - getPaddingRight() - handleRadius, centerY + barHeight / 2f);
        if (bar.width() <= 0) {
            return;
        }
        drawBackground(canvas, bar);
        prepareBar(barPaint, bar);
        canvas.drawRoundRect(bar, barHeight / 2f, barHeight / 2f, barPaint);
        if (showBorder) {
            canvas.drawRoundRect(bar, barHeight / 2f, barHeight / 2f, borderPaint);
        }
        float x = bar.left + value * bar.width();
        handlePaint.setColor(Color.WHITE);
        canvas.drawCircle(x, centerY, handleRadius * 0.75f, handlePaint);
        handlePaint.setColor(colorAt(value));
        canvas.drawCircle(x, centerY, handleRadius * 0.6f, handlePaint);
        canvas.drawCircle(x, centerY, handleRadius * 0.75f, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (bar.width() <= 0) {
                    return true;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                value = Math.max(0f, Math.min(1f, (event.getX() - bar.left) / bar.width()));
                invalidate();
                onValueChanged(value);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
