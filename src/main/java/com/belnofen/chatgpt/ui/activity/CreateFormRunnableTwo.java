/*
 * A Runnable over a final CreateFormActivity reference, with a native run method. The static block
 * calls NativeUtil.classes4Init0 on load.
 */
package com.belnofen.chatgpt.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class CreateFormRunnableTwo implements Runnable {
    public final CreateFormActivity activity;

    @Override
    public final native void run();

    public CreateFormRunnableTwo(CreateFormActivity createFormActivity) {
        this.activity = createFormActivity;
    }

    static {
        NativeUtil.classes4Init0(90);
    }
}
