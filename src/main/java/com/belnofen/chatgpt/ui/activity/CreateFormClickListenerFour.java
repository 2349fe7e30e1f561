/*
 * A click listener holding the CreateFormActivity given to its constructor. Clicks run the native
 * onClick, and the static block calls NativeUtil.classes4Init0 first.
 */
package com.belnofen.chatgpt.ui.activity;

import android.view.View;

import com.nmmedit.protect.NativeUtil;

public final class CreateFormClickListenerFour implements View.OnClickListener {
    public final CreateFormActivity activity;

    @Override
    public final native void onClick(View view);

    public CreateFormClickListenerFour(CreateFormActivity createFormActivity) {
        this.activity = createFormActivity;
    }

    static {
        NativeUtil.classes4Init0(74);
    }
}
