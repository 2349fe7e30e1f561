/*
 * Runnable that carries an AdManager and an int code, both fixed at construction, for its native
 * run method to use.
 */
package com.calvevan.yfoo.advertising;

import com.nmmedit.protect.NativeUtil;

class ResultRunnable implements Runnable {

    static {
        NativeUtil.classes4Init0(180);
    }

    public final AdManager manager;
    public final int code;

    public ResultRunnable(AdManager manager, int code) {
        this.manager = manager;
        this.code = code;
    }

    @Override
    public native void run();
}
