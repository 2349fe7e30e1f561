/*
 * Activity base whose setContentViewListener runs in native code, prepared by a native call at
 * class load.
 */
package com.belnofen.app;

import com.nmmedit.protect.NativeUtil;

public abstract class ButterknifeAppActivity extends AppActivity {

    static {
        NativeUtil.classes3Init0(3);
    }

    @Override
    public native void setContentViewListener();
}
