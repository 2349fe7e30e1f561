/* Stand-in for FancyToast (com.shashank.sony.fancytoastlib), which no registry serves: makeText builds a real
   android.widget.Toast whose view is a rounded label coloured by the toast type (success green, error red),
   optionally with the app icon in front of the message. */
package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public final class FancyToast {

    /** Toast type used for successful actions: green. */
    public static final int SUCCESS = 1;
    /** Toast type used for failures: red. */
    public static final int ERROR = 3;

    private FancyToast() {
    }

    public static Toast makeText(Context context, CharSequence message, int duration, int type, boolean androidIcon) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TextView label = new TextView(appContext);
        label.setText(message);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(appContext, 12);
        label.setPadding(padding, padding / 2 + padding / 4, padding, padding / 2 + padding / 4);

        GradientDrawable background = new GradientDrawable();
        background.setColor(colorOf(type));
        background.setCornerRadius(dp(appContext, 8));
        label.setBackground(background);

        if (androidIcon) {
            Drawable icon = appContext.getApplicationInfo().loadIcon(appContext.getPackageManager());
            if (icon != null) {
                int size = dp(appContext, 20);
                icon.setBounds(0, 0, size, size);
                label.setCompoundDrawables(icon, null, null, null);
                label.setCompoundDrawablePadding(dp(appContext, 8));
            }
        }

        Toast toast = new Toast(appContext);
        toast.setDuration(duration);
        toast.setView(label);
        return toast;
    }

    private static int colorOf(int type) {
        switch (type) {
            case SUCCESS:
                return Color.parseColor("#FF4CAF50");
            case ERROR:
                return Color.parseColor("#FFF44336");
            default:
                return Color.parseColor("#FF353A3E");
        }
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
