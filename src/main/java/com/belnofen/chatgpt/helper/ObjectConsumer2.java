/*
 * A stateless ValueConsumer singleton whose accept body is native; the static block calls
 * NativeUtil.classes4Init0 and then creates the shared INSTANCE.
 */
package com.belnofen.chatgpt.helper;

import com.nmmedit.protect.NativeUtil;

public final class ObjectConsumer2 implements callbacks.ValueConsumer {
    public static final ObjectConsumer2 INSTANCE;

    @Override
    public final native void accept(Object obj);

    static {
        NativeUtil.classes4Init0(254);
        INSTANCE = new ObjectConsumer2();
    }
}
