/*
 * Runnable that wraps another Runnable, stored as owner, and defers to a native run.
 */
package com.calvevan.yfoo.advertising.theme;

import com.nmmedit.protect.NativeUtil;

class ImageAdClickTask implements Runnable {
    public final Runnable owner;

    static {
        NativeUtil.classes4Init0(125);
    }

    public ImageAdClickTask(Runnable owner) {
        this.owner = owner;
    }

    @Override
    public native void run();
}
