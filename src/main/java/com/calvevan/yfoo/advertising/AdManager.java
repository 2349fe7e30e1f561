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
     * init assigns the handle and the activity.
     */
    private long handle;
    private Activity activity;
    private DialogCancelListener adListener;
    private String serverUrl;
    private ScriptRunner.ScriptCallback callback;

    /**
     * Static accessors take the manager explicitly and expose its private fields.
     */
    public static long getHandle(AdManager manager) {
        return manager.handle;
    }

    public static Activity getActivity(AdManager manager) {
        return manager.activity;
    }

    public static AdManager getInstance() {
        return instance;
    }

    private native void OooO0Oo();

    /** The ad server is a service this build doesn't have: the address is kept, nothing is fetched from it. */
    public void setServerUrl(String value) {
        serverUrl = value;
    }

    public native void OooOOO0(String value);

    public native void OooOOoo(String value);

    public void setCallback(ScriptRunner.ScriptCallback callback) {
        this.callback = callback;
    }

    /** No ad service answers here, so no ad is loaded and the script callback never fires. */
    public void loadAd() {
    }

    public native void OooOo00();

    private native void OooOOOO();

    public native void OooOO0O(Activity activity);

    public native Activity OooO0o0();

    private native void OooOOo0();

    public native void OooOO0o(DialogCancelListener listener);

    public native DialogCancelListener OooO0o();

    public native void OooOOo(int value);

    public native void OooO(long handle, Activity activity, DialogCancelListener listener);

    public void init(long handle, Activity activity) {
        this.handle = handle;
        this.activity = activity;
    }

    public native void OooO0OO(Runnable runnable);
}
