package com.galravan.tools.helper;

import android.app.Activity;

public final class AlerterBuilder {
    /**
     * title and message are passed as int values to the chained calls.
     */
    public static com.tapadoo.alerter.OooO0O0_2 buildAlerter(Activity activity, int title, int message) {
        return com.tapadoo.alerter.OooO0O0_2.OooO0oo(activity).o00O0O(title).OoooooO(message);
    }
}
