/* Stand-in for ColorPicker (com.flask.colorpicker), which no registry serves: told about every colour change
   while the user moves over the wheel or a slider (registered with ColorPickerView.OooO0O0). The code only names
   this type by this name. */
package com.flask.colorpicker;

public interface OooOO0O {
    void onColorChanged(int color);
}
