/*
 * Runnable holding one Broswer activity, which AnimationEndListener and ValueUpdateListener reach
 * through it. Its run body is native.
 */
package com.calvevan.yfoo.advertising.theme;

import com.nmmedit.protect.NativeUtil;

class DelayedTask implements Runnable {

    public final Broswer broswer;

    static {
        NativeUtil.classes4Init0(266);
    }

    public DelayedTask(Broswer broswer) {
        this.broswer = broswer;
    }

    @Override
    public native void run();

}
