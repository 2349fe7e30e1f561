/*
 * Click listener that keeps a BaseActivity for its native onClick to act on.
 */
package com.belnofen.base;

import android.view.View;

import com.nmmedit.protect.NativeUtil;

public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Public and final, so it is fixed by the constructor.
     */
    public final BaseActivity activity;

    static {
        NativeUtil.classes4Init0(295);
    }

    public ActivityClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final native void onClick(View view);
}
