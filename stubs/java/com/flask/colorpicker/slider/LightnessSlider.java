/* Stand-in for ColorPicker (com.flask.colorpicker), which no registry serves: a slider from black to the full
   brightness of the current colour; moving it sets the ColorPickerView's lightness (HSV value). */
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

public class LightnessSlider extends ColorSlider {

    public LightnessSlider(Context context) {
        super(context);
    }

    public LightnessSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float valueOf(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    @Override
    protected int colorAt(float value) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = value;
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void prepareBar(Paint paint, RectF bar) {
        paint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, Color.BLACK, colorAt(1f), Shader.TileMode.CLAMP));
    }

    @Override
    protected void onValueChanged(float value) {
        if (colorPicker != null) {
            colorPicker.setLightness(value);
        }
    }

    @Override
    public void setColor(int color) {
        // Keeps hue and saturation of the last colour when the new one is black (lightness 0 carries none).
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        if (hsv[2] == 0f) {
            float[] old = new float[3];
            Color.colorToHSV(this.color, old);
            hsv[0] = old[0];
            hsv[1] = old[1];
            this.color = Color.HSVToColor(Color.alpha(color), hsv);
            this.value = 0f;
            invalidate();
            return;
        }
        super.setColor(color);
    }
}
