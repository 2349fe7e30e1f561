/*
 * Holds the CreateFormActivity passed in at construction and runs native code when run is invoked.
 * The class load calls NativeUtil.classes4Init0.
 */
package com.belnofen.chatgpt.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class CreateFormRunnableThree implements Runnable {
    public final CreateFormActivity activity;

    @Override
    public final native void run();

    public CreateFormRunnableThree(CreateFormActivity createFormActivity) {
        this.activity = createFormActivity;
    }

    static {
        NativeUtil.classes4Init0(306);
    }
}
