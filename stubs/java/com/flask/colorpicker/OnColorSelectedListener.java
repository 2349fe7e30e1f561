/* Stand-in for ColorPicker (com.flask.colorpicker), which no registry serves: told about the colour the user has
   picked when a touch on the wheel ends (registered with ColorPickerView.addOnColorSelectedListener). */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
