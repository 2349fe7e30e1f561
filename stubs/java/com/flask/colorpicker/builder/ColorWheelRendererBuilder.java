/* Stand-in for ColorPicker (com.flask.colorpicker), which no registry serves: picks the renderer that draws a
   wheel of the given type. */
package com.flask.colorpicker.builder;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.renderer.FlowerColorWheelRenderer;

public final class ColorWheelRendererBuilder {

    private ColorWheelRendererBuilder() {
    }

    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE type) {
        switch (type) {
            case FLOWER:
            default:
                return new FlowerColorWheelRenderer();
        }
    }
}
