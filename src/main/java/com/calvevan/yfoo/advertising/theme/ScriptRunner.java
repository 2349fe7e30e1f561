/*
 * Static entry point for script strings. execute passes the script straight to the private native
 * OooO0oO and lets its Exception propagate. The other native methods take a task or script string,
 * or, for OooO, a ScriptCallback. One static callback field is shared by every caller of the
 * class.
 */
package com.calvevan.yfoo.advertising.theme;

import com.nmmedit.protect.NativeUtil;

public class ScriptRunner {
    /**
     * Single completion hook with no arguments or result.
     */
    public interface ScriptCallback {
        void onFinished();
    }

    private static ScriptCallback callback;

    static {
        NativeUtil.classes4Init0(274);
    }

    public static native void OooO(ScriptCallback scriptCallback);
    public static native void OooO0Oo(String task);
    public static native void OooO0oo(String task);
    private static native void OooO0OO(String script);
    private static native void OooO0O0(String script) throws Exception;
    private static native void OooO0o(String script);
    private static native void OooO0o0(String script);
    private static native void OooO0oO(String script) throws Exception;

    public static void execute(String script) throws Exception {
        OooO0oO(script);
    }

}
