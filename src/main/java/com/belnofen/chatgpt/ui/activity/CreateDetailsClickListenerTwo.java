/*
 * Holds a final reference to the CreateDetailsActivity it was built for. Each click goes to the
 * native onClick; the static block calls NativeUtil.classes4Init0 when the class loads.
 */
package com.belnofen.chatgpt.ui.activity;

import android.view.View;

import com.nmmedit.protect.NativeUtil;

public final class CreateDetailsClickListenerTwo implements View.OnClickListener {
    public final CreateDetailsActivity activity;

    @Override
    public final native void onClick(View view);

    public CreateDetailsClickListenerTwo(CreateDetailsActivity activity) {
        this.activity = activity;
    }

    static {
        NativeUtil.classes4Init0(298);
    }
}
