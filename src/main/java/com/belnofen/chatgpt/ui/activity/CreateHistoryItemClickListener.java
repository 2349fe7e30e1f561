/*
 * Listens for item clicks on a BaseQuickAdapter list in CreateHistoryActivity. Each click hands
 * the adapter, the clicked view and the item position to the native onItemClick, along with the
 * captured activity. The static block calls NativeUtil.classes4Init0.
 */
package com.belnofen.chatgpt.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nmmedit.protect.NativeUtil;

public final class CreateHistoryItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final CreateHistoryActivity activity;

    @Override
    public final native void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public CreateHistoryItemClickListener(CreateHistoryActivity createHistoryActivity) {
        this.activity = createHistoryActivity;
    }

    static {
        NativeUtil.classes4Init0(143);
    }
}
