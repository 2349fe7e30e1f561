/*
 * Runnable that captures a script string at construction and handles it in a native run.
 */
package com.calvevan.yfoo.advertising.theme;

import com.nmmedit.protect.NativeUtil;

class ScriptTaskTwo implements Runnable {
    public final String script;

    static {
        NativeUtil.classes4Init0(166);
    }

    public ScriptTaskTwo(String script) {
        this.script = script;
    }

    @Override
    public native void run();

}
