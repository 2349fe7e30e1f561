/*
 * A click listener for CreateDetailsActivity. It stores the activity once at construction, runs a
 * native onClick, and calls NativeUtil.classes4Init0 from its static initializer.
 */
package com.belnofen.chatgpt.ui.activity;

import android.view.View;

import com.nmmedit.protect.NativeUtil;

public final class CreateDetailsClickListenerThree implements View.OnClickListener {
    public final CreateDetailsActivity activity;

    @Override
    public final native void onClick(View view);

    public CreateDetailsClickListenerThree(CreateDetailsActivity activity) {
        this.activity = activity;
    }

    static {
        NativeUtil.classes4Init0(321);
    }
}
