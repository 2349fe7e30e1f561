package com.belnofen.chatgpt.ui.activity;

import com.nmmedit.protect.NativeUtil;

import io.reactivex.rxjava3.core.o0000O00_2;
import io.reactivex.rxjava3.core.o0000oo_2;

/**
 * Shared stateless observer. INSTANCE is set only after the native init call in this block
 * finishes.
 */
public final class CreateHistoryRxObserver implements o0000oo_2 {
    public static final CreateHistoryRxObserver INSTANCE;

    @Override
    public final native void OooO00o(o0000O00_2 value);

    static {
        NativeUtil.classes4Init0(26);
        INSTANCE = new CreateHistoryRxObserver();
    }
}
