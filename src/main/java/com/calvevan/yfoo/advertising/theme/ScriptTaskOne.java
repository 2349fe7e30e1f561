/*
 * Runnable that carries one script string, fixed at construction, into its native run method.
 */
package com.calvevan.yfoo.advertising.theme;

import com.nmmedit.protect.NativeUtil;

class ScriptTaskOne implements Runnable {
    public final String script;

    static {
        NativeUtil.classes4Init0(206);
    }

    public ScriptTaskOne(String script) {
        this.script = script;
    }

    @Override
    public native void run();

}
