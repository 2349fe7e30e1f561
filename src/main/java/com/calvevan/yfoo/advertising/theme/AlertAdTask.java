/*
 * Runnable bound at construction to one AlertAdDialog, kept in a final field, with a native run
 * body.
 */
package com.calvevan.yfoo.advertising.theme;

import com.nmmedit.protect.NativeUtil;

class AlertAdTask implements Runnable {

    public final AlertAdDialog alertAdDialog;

    static {
        NativeUtil.classes4Init0(97);
    }

    public AlertAdTask(AlertAdDialog alertAdDialog) {
        this.alertAdDialog = alertAdDialog;
    }

    @Override
    public native void run();

}
