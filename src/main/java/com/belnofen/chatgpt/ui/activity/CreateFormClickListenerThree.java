/*
 * A CreateFormActivity click listener whose onClick is native. The activity is captured once in
 * the constructor, and the class load calls NativeUtil.classes4Init0.
 */
package com.belnofen.chatgpt.ui.activity;

import android.view.View;

import com.nmmedit.protect.NativeUtil;

public final class CreateFormClickListenerThree implements View.OnClickListener {
    public final CreateFormActivity activity;

    @Override
    public final native void onClick(View view);

    public CreateFormClickListenerThree(CreateFormActivity createFormActivity) {
        this.activity = createFormActivity;
    }

    static {
        NativeUtil.classes4Init0(36);
    }
}
