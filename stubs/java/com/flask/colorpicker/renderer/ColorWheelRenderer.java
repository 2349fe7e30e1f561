/* Stand-in for ColorPicker (com.flask.colorpicker), which no registry serves: draws a colour wheel as dots
   (hue = angle, saturation = distance from the centre, value = lightness) and returns the dots it drew so the
   ColorPickerView can find the one under a touch. */
package com.flask.colorpicker.renderer;

import android.graphics.Canvas;

import java.util.List;

public interface ColorWheelRenderer {

    final class ColorCircle {
        public final float x;
        public final float y;
        public final float radius;
        public final float hue;
        public final float saturation;

        public ColorCircle(float x, float y, float radius, float hue, float saturation) {
            this.x = x;
            this.y = y;
            this.radius = radius;
            this.hue = hue;
            this.saturation = saturation;
        }
    }

    List<ColorCircle> draw(Canvas canvas, float centerX, float centerY, float radius, int density,
                           float lightness, float alpha);

    /** Largest dot radius for a wheel of this radius and density (the wheel leaves this much margin). */
    float outerDotRadius(float radius, int density);
}
