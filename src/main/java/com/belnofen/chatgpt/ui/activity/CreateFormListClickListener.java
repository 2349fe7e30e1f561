/*
 * A click listener holding only a raw List, fixed at construction, for its native onClick. Loading
 * the class calls NativeUtil.classes4Init0.
 */
package com.belnofen.chatgpt.ui.activity;

import android.view.View;

import com.nmmedit.protect.NativeUtil;

import java.util.List;

public final class CreateFormListClickListener implements View.OnClickListener {
    public final List items;

    @Override
    public final native void onClick(View view);

    public CreateFormListClickListener(List list) {
        this.items = list;
    }

    static {
        NativeUtil.classes4Init0(279);
    }
}
