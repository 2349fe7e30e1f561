/*
 * A click listener that keeps the CreateDetailsActivity passed to its constructor in a final
 * field. onClick is native, and the static block calls NativeUtil.classes4Init0 on load.
 */
package com.belnofen.chatgpt.ui.activity;

import android.view.View;

import com.nmmedit.protect.NativeUtil;

public final class CreateDetailsClickListenerOne implements View.OnClickListener {
    public final CreateDetailsActivity activity;

    @Override
    public final native void onClick(View view);

    public CreateDetailsClickListenerOne(CreateDetailsActivity activity) {
        this.activity = activity;
    }

    static {
        NativeUtil.classes4Init0(52);
    }
}
