/*
 * Returns the screen height and width in pixels as reported by the display metrics of the
 * context's resources.
 */
package app.update2;

import android.content.Context;

public final class ScreenUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
