/*
 * Runnable holding one TipImageAdDialog in a final field, with a native run method that works on
 * that dialog instance.
 */
package com.calvevan.yfoo.advertising.theme;

import com.nmmedit.protect.NativeUtil;

class TipImageAdDismissTask implements Runnable {
    public final TipImageAdDialog tipImageAdDialog;

    static {
        NativeUtil.classes4Init0(325);
    }

    public TipImageAdDismissTask(TipImageAdDialog tipImageAdDialog) {
        this.tipImageAdDialog = tipImageAdDialog;
    }

    @Override
    public native void run();
}
