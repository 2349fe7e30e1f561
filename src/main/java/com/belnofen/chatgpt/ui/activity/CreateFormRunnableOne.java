/*
 * A Runnable bound to one CreateFormActivity whose run body is native. Its static initializer
 * calls NativeUtil.classes4Init0.
 */
package com.belnofen.chatgpt.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class CreateFormRunnableOne implements Runnable {
    public final CreateFormActivity activity;

    @Override
    public final native void run();

    public CreateFormRunnableOne(CreateFormActivity createFormActivity) {
        this.activity = createFormActivity;
    }

    static {
        NativeUtil.classes4Init0(89);
    }
}
