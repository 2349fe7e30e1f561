/*
 * Runnable holding one final script string that its native run method uses when executed.
 */
package com.calvevan.yfoo.advertising.theme;

import com.nmmedit.protect.NativeUtil;

class ScriptTaskThree implements Runnable {
    public final String script;

    static {
        NativeUtil.classes4Init0(112);
    }

    public ScriptTaskThree(String script) {
        this.script = script;
    }

    @Override
    public native void run();

}
