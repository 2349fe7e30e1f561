/*
 * Runnable that wraps another Runnable, kept as owner, with its run implemented natively.
 */
package com.calvevan.yfoo.advertising.theme;

import com.nmmedit.protect.NativeUtil;

class TipImageAdClickTask implements Runnable {
    public final Runnable owner;

    static {
        NativeUtil.classes4Init0(318);
    }

    public TipImageAdClickTask(Runnable owner) {
        this.owner = owner;
    }

    @Override
    public native void run();
}
