/*
 * Runnable holding a BaseDialog.Builder for its native run method to act on when executed.
 */
package com.belnofen.base;

import com.nmmedit.protect.NativeUtil;

public final class DialogRunnable implements Runnable {

    public final BaseDialog.Builder dialog;

    static {
        NativeUtil.classes4Init0(56);
    }

    public DialogRunnable(BaseDialog.Builder dialog) {
        this.dialog = dialog;
    }

    @Override
    public final native void run();
}
