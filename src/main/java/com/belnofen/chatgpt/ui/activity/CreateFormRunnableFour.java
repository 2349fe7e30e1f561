/*
 * Captures a CreateFormActivity in a final field for a native run method. NativeUtil.classes4Init0
 * is called when the class loads.
 */
package com.belnofen.chatgpt.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class CreateFormRunnableFour implements Runnable {
    public final CreateFormActivity activity;

    @Override
    public final native void run();

    public CreateFormRunnableFour(CreateFormActivity createFormActivity) {
        this.activity = createFormActivity;
    }

    static {
        NativeUtil.classes4Init0(195);
    }
}
