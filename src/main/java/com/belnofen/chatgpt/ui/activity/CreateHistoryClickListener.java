/*
 * A click listener bound to CreateHistoryActivity through a final field. Its onClick is native,
 * and the static block calls NativeUtil.classes4Init0.
 */
package com.belnofen.chatgpt.ui.activity;

import android.view.View;

import com.nmmedit.protect.NativeUtil;

public final class CreateHistoryClickListener implements View.OnClickListener {
    public final CreateHistoryActivity activity;

    @Override
    public final native void onClick(View view);

    public CreateHistoryClickListener(CreateHistoryActivity createHistoryActivity) {
        this.activity = createHistoryActivity;
    }

    static {
        NativeUtil.classes4Init0(103);
    }
}
