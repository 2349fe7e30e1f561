/*
 * Binds a click handler to one CreateFormActivity through a final field. onClick itself is native,
 * and NativeUtil.classes4Init0 runs in the static block.
 */
package com.belnofen.chatgpt.ui.activity;

import android.view.View;

import com.nmmedit.protect.NativeUtil;

public final class CreateFormClickListenerTwo implements View.OnClickListener {
    public final CreateFormActivity activity;

    @Override
    public final native void onClick(View view);

    public CreateFormClickListenerTwo(CreateFormActivity createFormActivity) {
        this.activity = createFormActivity;
    }

    static {
        NativeUtil.classes4Init0(253);
    }
}
