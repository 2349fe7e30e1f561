/*
 * Keeps a final CreateFormActivity reference for its native onClick. The static initializer calls
 * NativeUtil.classes4Init0 before any instance exists.
 */
package com.belnofen.chatgpt.ui.activity;

import android.view.View;

import com.nmmedit.protect.NativeUtil;

public final class CreateFormClickListenerOne implements View.OnClickListener {
    public final CreateFormActivity activity;

    @Override
    public final native void onClick(View view);

    public CreateFormClickListenerOne(CreateFormActivity createFormActivity) {
        this.activity = createFormActivity;
    }

    static {
        NativeUtil.classes4Init0(86);
    }
}
