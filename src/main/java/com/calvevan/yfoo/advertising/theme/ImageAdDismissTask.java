/*
 * Runnable that keeps one ImageAdDialog in a final field for use by its native run.
 */
package com.calvevan.yfoo.advertising.theme;

import com.nmmedit.protect.NativeUtil;

class ImageAdDismissTask implements Runnable {
    public final ImageAdDialog imageAdDialog;

    static {
        NativeUtil.classes4Init0(19);
    }

    public ImageAdDismissTask(ImageAdDialog imageAdDialog) {
        this.imageAdDialog = imageAdDialog;
    }

    @Override
    public native void run();
}
