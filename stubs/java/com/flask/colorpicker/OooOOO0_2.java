/* Stand-in for ColorPicker (com.flask.colorpicker), which no registry serves: colour helpers. The code only names
   this class and its member by these names. */
package com.flask.colorpicker;

import java.util.Locale;

public final class OooOOO0_2 {

    private OooOOO0_2() {
    }

    /** Hex text of a colour: "#AARRGGBB" with alpha, "#RRGGBB" without, upper case. */
    public static String OooO0o0(int color, boolean showAlpha) {
        return showAlpha
                ? String.format(Locale.ROOT, "#%08X", color)
                : String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF);
    }
}
