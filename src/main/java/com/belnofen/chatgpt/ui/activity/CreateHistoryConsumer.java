/*
 * A ValueConsumer that keeps the CreateHistoryActivity it was built with, so its native accept has
 * that activity to work with. Loading the class calls NativeUtil.classes4Init0.
 */
package com.belnofen.chatgpt.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class CreateHistoryConsumer implements callbacks.ValueConsumer {
    public final CreateHistoryActivity activity;

    @Override
    public final native void accept(Object obj);

    public CreateHistoryConsumer(CreateHistoryActivity createHistoryActivity) {
        this.activity = createHistoryActivity;
    }

    static {
        NativeUtil.classes4Init0(193);
    }
}
