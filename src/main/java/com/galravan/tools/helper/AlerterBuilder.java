/*
 * Creates an Alerter for the activity with its title and text set from string resource ids, and
 * returns it without showing it, so the caller must call show.
 */
package com.galravan.tools.helper;

import android.app.Activity;

public final class AlerterBuilder {
    public static com.tapadoo.alerter.Alerter buildAlerter(Activity activity, int title, int message) {
        return com.tapadoo.alerter.Alerter.create(activity).setTitle(title).setText(message);
    }
}
