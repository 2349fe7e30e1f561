/*
 * Wraps a ViewBindingProperty in a Runnable whose run body is native; loading the class first
 * calls NativeUtil.classes4Init0 with a fixed argument.
 */
package com.belnofen.utils.viewbindingdelegate;

import com.nmmedit.protect.NativeUtil;

public final class ViewBindingRunnerA implements Runnable {
    static {
        NativeUtil.classes4Init0(117);
    }

    public final ViewBindingProperty property;

    public ViewBindingRunnerA(ViewBindingProperty viewBindingProperty) {
        this.property = viewBindingProperty;
    }

    @Override // java.lang.Runnable
    public final native void run();
}
