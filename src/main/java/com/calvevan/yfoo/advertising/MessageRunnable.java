/*
 * Runnable that pairs an AdManager with a message string in final fields; its native run method is
 * what uses them.
 */
package com.calvevan.yfoo.advertising;

import com.nmmedit.protect.NativeUtil;

class MessageRunnable implements Runnable {

    static {
        NativeUtil.classes4Init0(242);
    }

    public final AdManager manager;
    public final String message;

    public MessageRunnable(AdManager manager, String message) {
        this.manager = manager;
        this.message = message;
    }

    @Override
    public native void run();
}
