/*
 * Runnable that holds only an AdManager reference, and that is the only state its native run
 * method gets.
 */
package com.calvevan.yfoo.advertising;

import com.nmmedit.protect.NativeUtil;

class ResetRunnable implements Runnable {

    static {
        NativeUtil.classes4Init0(92);
    }

    public final AdManager manager;

    public ResetRunnable(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public native void run();
}
