/*
 * Runnable that keeps just an AdManager reference, fixed at construction, for its native run
 * method to act on.
 */
package com.calvevan.yfoo.advertising;

import com.nmmedit.protect.NativeUtil;

class StartRunnable implements Runnable {

    static {
        NativeUtil.classes4Init0(165);
    }

    public final AdManager manager;

    public StartRunnable(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public native void run();
}
