/*
 * A click listener tied to an ActivityCreateFormBinding rather than an activity. The binding is
 * fixed at construction and is the only state the native onClick can reach here. Loading the class
 * calls NativeUtil.classes4Init0.
 */
package com.belnofen.chatgpt.ui.activity;

import android.view.View;

import com.galravan.tools.databinding.ActivityCreateFormBinding;
import com.nmmedit.protect.NativeUtil;

public final class CreateFormBindingClickListener implements View.OnClickListener {
    public final ActivityCreateFormBinding binding;

    @Override
    public final native void onClick(View view);

    public CreateFormBindingClickListener(ActivityCreateFormBinding binding) {
        this.binding = binding;
    }

    static {
        NativeUtil.classes4Init0(12);
    }
}
