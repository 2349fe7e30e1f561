/* Stand-in for ColorPicker (com.flask.colorpicker), which no registry serves: the positive-button callback of a
   colour picker dialog, given the dialog, the selected colour and all colour slots. */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
