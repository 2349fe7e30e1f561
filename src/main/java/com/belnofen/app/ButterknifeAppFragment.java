/*
 * Fragment base whose view-creation and view-destruction hooks run in native code, prepared by a
 * native call at class load; it holds a ButterKnife Unbinder field.
 */
package com.belnofen.app;

import android.view.View;

import butterknife.Unbinder;

import com.nmmedit.protect.NativeUtil;

/**
 *    desc   : ButterKnife继承方案
 */
public abstract class ButterknifeAppFragment<A extends AppActivity> extends AppFragment<AppActivity> {

    /** ButterKnife */
    private Unbinder mUnbinder;

    static {
        NativeUtil.classes3Init0(38);
    }

    @Override
    public native void onCreateViewListener(View rootView);

    @Override
    public native void onDestroyViewListener();
}
