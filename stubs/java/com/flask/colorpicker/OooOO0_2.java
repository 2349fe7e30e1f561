/* Stand-in for ColorPicker (com.flask.colorpicker), which no registry serves: told about the colour the user has
   picked when a touch on the wheel ends (registered with ColorPickerView.OooO00o). The code only names this type
   by this name. */
package com.flask.colorpicker;

public interface OooOO0_2 {
    void onColorSelected(int color);
}
