/*
 * Runnable that wraps another Runnable, kept as owner, and does its work in a native run.
 */
package com.calvevan.yfoo.advertising.theme;

import com.nmmedit.protect.NativeUtil;

class ContentAdClickTask implements Runnable {
    public final Runnable owner;

    static {
        NativeUtil.classes4Init0(29);
    }

    public ContentAdClickTask(Runnable owner) {
        this.owner = owner;
    }

    @Override
    public native void run();
}
