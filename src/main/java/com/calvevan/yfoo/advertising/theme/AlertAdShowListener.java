/*
 * Show listener that keeps, in a final field, the AlertAdTask it was created with. Its onShow body
 * is native.
 */
package com.calvevan.yfoo.advertising.theme;

import android.content.DialogInterface;

import com.nmmedit.protect.NativeUtil;

class AlertAdShowListener implements DialogInterface.OnShowListener {
    public final AlertAdTask alertAdTask;

    static {
        NativeUtil.classes4Init0(126);
    }

    public AlertAdShowListener(AlertAdTask alertAdTask) {
        this.alertAdTask = alertAdTask;
    }

    @Override
    public native void onShow(DialogInterface dialog);
}
