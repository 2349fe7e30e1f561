/*
 * Implements LayoutListener for CreateHistoryActivity. Each layout event hands a LayoutHandle to
 * the native onLayoutEvent, which can reach the activity captured at construction.
 * NativeUtil.classes4Init0 runs on class load.
 */
package com.belnofen.chatgpt.ui.activity;

import com.nmmedit.protect.NativeUtil;

import layouts.LayoutHandle;

import layoutlisteners.LayoutListener;

public final class CreateHistoryCallback implements LayoutListener {
    public final CreateHistoryActivity activity;

    @Override
    public final native void onLayoutEvent(LayoutHandle layout);

    public CreateHistoryCallback(CreateHistoryActivity createHistoryActivity) {
        this.activity = createHistoryActivity;
    }

    static {
        NativeUtil.classes4Init0(121);
    }
}
