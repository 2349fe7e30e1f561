/*
 * Runnable holding one ContentAdDialog in a final field for its native run method.
 */
package com.calvevan.yfoo.advertising.theme;

import com.nmmedit.protect.NativeUtil;

class ContentAdDismissTask implements Runnable {
    public final ContentAdDialog contentAdDialog;

    static {
        NativeUtil.classes4Init0(14);
    }

    public ContentAdDismissTask(ContentAdDialog contentAdDialog) {
        this.contentAdDialog = contentAdDialog;
    }

    @Override
    public native void run();
}
