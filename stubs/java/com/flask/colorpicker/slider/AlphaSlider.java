/* Stand-in for ColorPicker (com.flask.colorpicker), which no registry serves: a slider from transparent to opaque
   over a checkerboard; moving it sets the ColorPickerView's alpha. */
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

public class AlphaSlider extends ColorSlider {

    private final Paint checkerPaint = new Paint();

    public AlphaSlider(Context context) {
        super(context);
    }

    public AlphaSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float valueOf(int color) {
        return Color.alpha(color) / 255f;
    }

    @Override
    protected int colorAt(float value) {
        return (Math.round(value * 255) << 24) | (color & 0xFFFFFF);
    }

    @Override
    protected void drawBackground(Canvas canvas, RectF bar) {
        float cell = bar.height() / 2f;
        canvas.save();
        canvas.clipRect(bar);
        int column = 0;
        for (float x = bar.left; x < bar.right; x += cell, column++) {
            for (int row = 0; row < 2; row++) {
                checkerPaint.setColor((column + row) % 2 == 0 ? Color.LTGRAY : Color.WHITE);
                canvas.drawRect(x, bar.top + row * cell, x + cell, bar.top + (row + 1) * cell, checkerPaint);
            }
        }
        canvas.restore();
    }

    @Override
    protected void prepareBar(Paint paint, RectF bar) {
        paint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, colorAt(0f), colorAt(1f), Shader.TileMode.CLAMP));
    }

    @Override
    protected void onValueChanged(float value) {
        if (colorPicker != null) {
            colorPicker.setAlphaValue(value);
        }
    }
}
