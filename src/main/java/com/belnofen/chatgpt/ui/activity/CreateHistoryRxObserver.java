/*
 * A stateless RxJava ObservableOnSubscribe singleton. RxJava calls subscribe once per subscriber
 * with a fresh emitter, and the native body emits through it. The static block calls
 * NativeUtil.classes4Init0 before creating INSTANCE.
 */
package com.belnofen.chatgpt.ui.activity;

import com.nmmedit.protect.NativeUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class CreateHistoryRxObserver implements ObservableOnSubscribe {
    public static final CreateHistoryRxObserver INSTANCE;

    @Override
    public final native void subscribe(ObservableEmitter value);

    static {
        NativeUtil.classes4Init0(26);
        INSTANCE = new CreateHistoryRxObserver();
    }
}
