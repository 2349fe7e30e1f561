package com.calvevan.yfoo.advertising;

import android.app.Activity;

import com.nmmedit.protect.NativeUtil;
import com.calvevan.yfoo.advertising.theme.ScriptRunner;

import dialog.DialogCancelListener;

/**
 * Holds a single eager instance. Behavior lives in the native methods.
 */
public class AdManager {

    static {
        // Static initializers run in textual order, so this call finishes before the instance
        // below is constructed.
        NativeUtil.classes4Init0(108);
    }

    private static AdManager instance = new AdManager();

    /**
     * No Java code in this class assigns these fields.
     */
    private long handle;
    private Activity activity;
    private DialogCancelListener adListener;

    /**
     * Static accessors take the manager explicitly and expose its private fields.
     */
    public static long getHandle(AdManager manager) {
        return manager.handle;
    }

    public static Activity getActivity(AdManager manager) {
        return manager.activity;
    }

    public static native AdManager OooO0oO();

    private native void OooO0Oo();

    public native void OooOO0(String value);

    public native void OooOOO0(String value);

    public native void OooOOoo(String value);

    public native void OooOOO(ScriptRunner.ScriptCallback callback);

    public native void OooOOOo();

    public native void OooOo00();

    private native void OooOOOO();

    public native void OooOO0O(Activity activity);

    public native Activity OooO0o0();

    private native void OooOOo0();

    public native void OooOO0o(DialogCancelListener listener);

    public native DialogCancelListener OooO0o();

    public native void OooOOo(int value);

    public native void OooO(long handle, Activity activity, DialogCancelListener listener);

    public native void OooO0oo(long handle, Activity activity);

    public native void OooO0OO(Runnable runnable);
}
