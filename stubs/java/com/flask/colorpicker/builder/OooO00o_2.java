/* Stand-in for ColorPicker (com.flask.colorpicker), which no registry serves: the positive-button callback of a
   colour picker dialog, given the dialog, the selected colour and all colour slots. The code only names this type
   and its member by these names. */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface OooO00o_2 {
    void OooO00o(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
