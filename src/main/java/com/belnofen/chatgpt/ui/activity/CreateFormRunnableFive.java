/*
 * A Runnable that keeps a CreateFormActivity and runs native code on whatever thread executes it.
 * The static block calls NativeUtil.classes4Init0.
 */
package com.belnofen.chatgpt.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class CreateFormRunnableFive implements Runnable {
    public final CreateFormActivity activity;

    @Override
    public final native void run();

    public CreateFormRunnableFive(CreateFormActivity createFormActivity) {
        this.activity = createFormActivity;
    }

    static {
        NativeUtil.classes4Init0(239);
    }
}
