/*
 * Sets up crash monitoring once from a Context, an upload flag and an optional CrashConfig, and
 * later forwards strategy updates to the running monitor. A shared instance, obtained through
 * getProcessName, carries the initialized flag, so only the first call of OooO0O0 with a non-null
 * context does the work. That call reports a raised nesting depth to o00O0_2, copies the callback,
 * package name and delay out of the config, and builds the o00oO0o_2 monitor with that callback.
 * It then switches the monitor's native, catch and ANR parts on or off, applies the delay,
 * registers for connectivity changes and reports the depth lowered again.
 */
package app.crash;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.OooO0OO_2;
import com.tencent.bugly.crashreport.common.strategy.OooO00o_2;
import com.tencent.bugly.proguard.OooO0O0_2;
import com.tencent.bugly.proguard.Oooo000_2;
import com.tencent.bugly.proguard.o00O00_2;
import com.tencent.bugly.proguard.o00O0_2;
import com.tencent.bugly.proguard.o00Oo0_2;
import com.tencent.bugly.proguard.o00oO0o_2;
import com.tencent.bugly.proguard.o0ooOOo_2;
import com.tencent.bugly.proguard.oo0o0O0_2;

public class CrashModule extends o00O00_2 {

    /**
     * MODULE_ID is a compile-time constant, so it already reads 1004 here even though it is
     * declared below this line.
     */
    private static CrashModule INSTANCE = new CrashModule();

    /**
     * Every call rewrites the inherited OooO00o field with MODULE_ID, then returns the same
     * instance.
     */
    public static CrashModule getProcessName() {
        INSTANCE.OooO00o = MODULE_ID;
        return INSTANCE;
    }

    /**
     * Crash模块ID
     */
    public static final int MODULE_ID = 1004;

    private long pendingDelay;
    private CrashConfig.CrashCallback callback2;
    private boolean initialized = false;

    /**
     * Static nesting counter passed to o00O0_2.OooO00o().OooO0o0: raised before setup and lowered
     * after it, so a single initialization takes it from 0 to 1 and back to 0.
     */
    private static int initDepth = 0;

    public synchronized boolean isInitialized() {
        return initialized;
    }

    @Override
    public String[] OooO00o() {
        return new String[]{"t_cr"};
    }

    @Override
    public synchronized void OooO0O0(Context context, boolean enableUpload, CrashConfig config) {
        // A null context, or any call after the first successful one, returns without doing any
        // work.
        if (context == null) {
            return;
        }
        if (initialized) {
            return;
        }

        Oooo000_2.OooO0Oo("Initializing crash module.");
        o00O0_2.OooO00o().OooO0o0(++initDepth);
        // Set before the setup steps run, so a reentrant call on the same thread (the lock is
        // reentrant) also returns early.
        initialized = true;

        OooO0OO_2.Oooo0o(context);

        // 应用配置
        applyConfig(context, config);

        // 初始化监控模块
        o00oO0o_2 crashModule = o00oO0o_2.OooO0O0(context, enableUpload, callback2);
        // The monitor above was built with callback2, which applyConfig had just set; a config
        // without a callback leaves it null.
        crashModule.OooO0OO.OooO0OO();

        // Log level, debug mode, stack-report and send-immediately flags are copied only when a
        // config is given. With no config, their existing values are kept and the native part
        // still takes the OooOOoo branch.
        if (config != null) {
            crashModule.OooOO0O = config.getLogLevel();
            crashModule.OooOO0o = config.isDebugMode();
            o00oO0o_2.OooOoO = config.isStackReportEnabled();
            OooO0O0_2.OooO0oo(context).o00Ooo = config.isSendImmediately();

            if (!config.isNativeEnabled()) {
                crashModule.OooO0Oo.OooOOo0();
            } else {
                crashModule.OooO0Oo.OooOOoo();
            }
        } else {
            crashModule.OooO0Oo.OooOOoo();
        }
        // Runs Oooo000 only when OooO0O0_2.OooOOO().OooO0o equals the value oo0o0O0_2.OooO0O0
        // derives from crashModule.OooO00o. equals is called on the first value, so that value
        // must not be null.
        if (OooO0O0_2.OooOOO().OooO0o.equals(oo0o0O0_2.OooO0O0(crashModule.OooO00o))) {
            crashModule.OooO0Oo.Oooo000();
        }

        // 初始化Native异常捕获
        if ((config != null) && !config.isCatchEnabled()) {
            // Reached only for a config whose catchEnabled is false; a null config, or a true
            // value, takes OooOO0O below.
            Oooo000_2.OooO0Oo("[crash] Closed native crash monitor!");
            crashModule.OooOO0();
        } else {
            crashModule.OooOO0O();
        }

        // 初始化ANR异常捕获
        if ((config != null) && !config.isAnrEnabled()) {
            // Reached only for a config whose anrEnabled is false; otherwise OooOO0o starts the
            // ANR part.
            Oooo000_2.OooO0Oo("[crash] Closed ANR monitor!");
            crashModule.OooOOO0();
        } else {
            crashModule.OooOO0o();
        }

        // The tracking flag is static on o00oO0o_2, so it is overwritten only when a config is
        // present.
        if (config != null) {
            o00oO0o_2.OooOOOo = config.isTrackingEnabled();
        }
        // A missing config means a delay of 0. A negative config delay passes through here
        // unchanged, unlike the positive-only copy in pendingDelay.
        crashModule.OooO0Oo(config != null ? config.getDelayMs() : 0L);

        crashModule.OooO0Oo.OooOOOo();

        o0ooOOo_2.OooO0O0(context);

        // 加入网络状态监测注册
        o00Oo0_2 receiver = o00Oo0_2.OooO0O0();
        // The action is added before OooO0OO attaches the receiver to the context.
        receiver.OooO0Oo("android.net.conn.CONNECTIVITY_CHANGE");
        receiver.OooO0OO(context);

        o00O0_2.OooO00o().OooO0o0(--initDepth);
    }

    /**
     * Copies only the values that are set. An empty or null package name, a null callback, or a
     * delay of zero or less leaves the current state alone. For example, a delay of 500 sets
     * pendingDelay to 500, while -1 keeps its prior value, which is 0 at first.
     */
    private synchronized void applyConfig(Context context, CrashConfig config) {
        if (config == null) {
            return;
        }

        // 设置libBugly.so文件路径
        String processName = config.getPackageName();
        if (!TextUtils.isEmpty(processName)) {
            OooO0O0_2.OooO0oo(context).Oooo0OO = processName;
            Oooo000_2.OooO0Oo("setted libBugly.so file path :%s", processName);
        }

        // 设置CrashHanldeCallback
        if (config.getCallback() != null) {
            callback2 = config.getCallback();
            Oooo000_2.OooO0Oo("setted CrashHanldeCallback");
        }

        // 设置延迟
        if (config.getDelayMs() > 0) {
            pendingDelay = config.getDelayMs();
            Oooo000_2.OooO0Oo("setted delay: %d", pendingDelay);
        }
    }

    /**
     * Does nothing for a null strategy, or when o00oO0o_2.OooO00o() returns null. Otherwise it
     * hands the strategy to the OooO0OO and OooO0Oo parts, then calls OooO0oO.OooOO0, in that
     * order.
     */
    @Override
    public void OooO0o(OooO00o_2 strategy) {
        if (strategy == null) {
            return;
        }
        o00oO0o_2 crashModule = o00oO0o_2.OooO00o();
        if (crashModule == null) {
            return;
        }
        crashModule.OooO0OO.OooO0Oo(strategy);
        crashModule.OooO0Oo.OooOooO(strategy);
        crashModule.OooO0oO.OooOO0();
    }
}
