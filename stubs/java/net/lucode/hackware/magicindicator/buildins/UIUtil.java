/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * its size helper. */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /** dp to pixels, rounded. */
    public static int dpToPx(Context context, double dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }
}
