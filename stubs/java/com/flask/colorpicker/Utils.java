/* Stand-in for ColorPicker (com.flask.colorpicker), which no registry serves: colour helpers. */
package com.flask.colorpicker;

import java.util.Locale;

public final class Utils {

    private Utils() {
    }

    /** Hex text of a colour: "#AARRGGBB" with alpha, "#RRGGBB" without, upper case. */
    public static String getHexString(int color, boolean showAlpha) {
        return showAlpha
                ? String.format(Locale.ROOT, "#%08X", color)
                : String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF);
    }
}
