/* Stand-in for ColorPicker (com.flask.colorpicker), which no registry serves: the "flower" wheel, rings of colour
   dots that grow larger towards the rim. */
package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class FlowerColorWheelRenderer implements ColorWheelRenderer {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = new float[3];

    @Override
    public float outerDotRadius(float radius, int density) {
        return radius / Math.max(1, density - 1) * 0.75f;
    }

    @Override
    public List<ColorCircle> draw(Canvas canvas, float centerX, float centerY, float radius, int density,
                                  float lightness, float alpha) {
        List<ColorCircle> circles = new ArrayList<>();
        int rings = Math.max(2, density);
        float step = radius / (rings - 1);
        int alphaByte = Math.round(alpha * 255);
        for (int ring = 0; ring < rings; ring++) {
            float ringRadius = ring * step;
            float saturation = ring / (float) (rings - 1);
            float dotRadius = step * (0.3f + 0.45f * saturation);
            int count = ring == 0 ? 1 : Math.max(6, (int) (2 * Math.PI * ringRadius / (dotRadius * 2.3f)));
            double offset = ring % 2 == 0 ? 0 : Math.PI / count;
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count + offset;
                float x = centerX + (float) (ringRadius * Math.cos(angle));
                float y = centerY - (float) (ringRadius * Math.sin(angle));
                float hue = (float) Math.toDegrees(angle) % 360f;
                hsv[0] = hue;
                hsv[1] = saturation;
                hsv[2] = lightness;
                paint.setColor(Color.HSVToColor(alphaByte, hsv));
                if (canvas != null) {
                    canvas.drawCircle(x, y, dotRadius, paint);
                }
                circles.add(new ColorCircle(x, y, dotRadius, hue, saturation));
            }
        }
        return circles;
    }
}
