/*
 * A shared, stateless ValueConsumer with a native accept. NativeUtil.classes4Init0 runs before
 * INSTANCE is created.
 */
package com.belnofen.chatgpt.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class DefaultConsumer implements callbacks.ValueConsumer {
    public static final DefaultConsumer INSTANCE;

    @Override
    public final native void accept(Object obj);

    static {
        NativeUtil.classes4Init0(49);
        INSTANCE = new DefaultConsumer();
    }
}
