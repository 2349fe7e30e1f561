/* Stand-in for ColorPicker (com.flask.colorpicker), which no registry serves: picks the renderer that draws a
   wheel of the given type. The code only names this class and its member by these names. */
package com.flask.colorpicker.builder;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.renderer.FlowerColorWheelRenderer;

public final class OooO0OO_2 {

    private OooO0OO_2() {
    }

    public static ColorWheelRenderer OooO00o(ColorPickerView.WHEEL_TYPE type) {
        switch (type) {
            case FLOWER:
            default:
                return new FlowerColorWheelRenderer();
        }
    }
}
