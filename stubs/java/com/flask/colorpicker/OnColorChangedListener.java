/* Stand-in for ColorPicker (com.flask.colorpicker), which no registry serves: told about every colour change
   while the user moves over the wheel or a slider (registered with ColorPickerView.addOnColorChangedListener). */
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
