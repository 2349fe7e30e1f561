/*
 * Holds the settings a caller fills in before crash-module initialization: switches for catching,
 * ANR and native monitoring, upload and dumps, plus identity strings, a start delay and an
 * optional callback. Most setters return this so calls can be chained, and most accessors are
 * synchronized on the instance, so a value written under the lock is seen by readers that also
 * lock. CrashModule reads the object during its one-time initialization and copies the values it
 * needs into its own components, so later changes to this object do not reach those copies.
 */
package app.crash;

import com.tencent.bugly.proguard.OooO0O0_2;

import java.util.Map;

public class CrashConfig {

    /**
     * Every boolean switch defaults to true except sendImmediately, forceHandle, debugMode and
     * trackingEnabled, which start false.
     */
    private boolean catchEnabled = true;
    private boolean anrEnabled = true;
    private boolean nativeEnabled = true;
    private boolean sendImmediately = false;
    private Class<?> crashActivity = null;
    /**
     * Stays null unless setCallback is called, and CrashModule only takes it over when it is
     * non-null.
     */
    private CrashCallback callback;
    /**
     * CrashModule.applyConfig copies this into OooO0O0_2.OooO0oo(context).Oooo0OO, and only when
     * it is non-empty.
     */
    private String packageName;
    private String processName;
    private boolean uploadEnabled = true;
    /**
     * appVersion, deviceId and deviceModel are optional: while one is null, its getter reads the
     * matching field of OooO0O0_2.OooOOO() instead.
     */
    private String appVersion;
    /**
     * Starts at 0. CrashModule passes it to the monitor as it is, but stores it in pendingDelay
     * only when it is positive.
     */
    private long delayMs;
    private boolean anrCheckEnabled = true;
    private String deviceId;
    private String deviceModel;
    private String systemInfo;
    private boolean nativeDumpEnabled = true;
    private boolean forceHandle = false;
    private boolean dumpEnabled = true;
    private boolean stackReportEnabled = true;
    /**
     * Public, so it can also be written directly without taking the instance lock. The default 31
     * is handed unchanged to the monitor when a config is given.
     */
    public int logLevel = 31;
    public boolean debugMode = false;
    private boolean trackingEnabled = false;

    public synchronized CrashConfig setProcessName(String processName) {
        this.processName = processName;
        return this;
    }

    public synchronized CrashConfig setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public synchronized CrashConfig setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public synchronized CrashConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public synchronized CrashConfig setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public synchronized CrashConfig setCallback(CrashConfig.CrashCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Any value is stored, including zero or negatives; the receiving code decides how each case
     * is treated.
     */
    public synchronized CrashConfig setDelayMs(long delayMs) {
        this.delayMs = delayMs;
        return this;
    }

    public synchronized CrashConfig setSystemInfo(String systemInfo) {
        this.systemInfo = systemInfo;
        return this;
    }

    public synchronized CrashConfig setCrashActivity(Class<?> crashActivity) {
        this.crashActivity = crashActivity;
        return this;
    }

    public synchronized void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public synchronized void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * With false, CrashModule calls OooOO0 on the monitor instead of OooOO0O and logs that monitor
     * as closed.
     */
    public synchronized CrashConfig setCatchEnabled(boolean catchEnabled) {
        this.catchEnabled = catchEnabled;
        return this;
    }

    /**
     * With false, CrashModule calls OooOOO0 on the monitor instead of OooOO0o.
     */
    public synchronized CrashConfig setAnrEnabled(boolean anrEnabled) {
        this.anrEnabled = anrEnabled;
        return this;
    }

    /**
     * With false, CrashModule calls OooOOo0 on the monitor's OooO0Oo part instead of OooOOoo.
     */
    public void setNativeEnabled(boolean nativeEnabled) {
        this.nativeEnabled = nativeEnabled;
    }

    /**
     * CrashModule copies this into OooO0O0_2.OooO0oo(context).o00Ooo when a config is given.
     */
    public void setSendImmediately(boolean sendImmediately) {
        this.sendImmediately = sendImmediately;
    }

    public synchronized CrashConfig setUploadEnabled(boolean enabled) {
        this.uploadEnabled = enabled;
        return this;
    }

    public synchronized CrashConfig setForceHandle(boolean force) {
        this.forceHandle = force;
        return this;
    }

    public synchronized CrashConfig setDumpEnabled(boolean dumpEnabled) {
        this.dumpEnabled = dumpEnabled;
        return this;
    }

    public synchronized CrashConfig setAnrCheckEnabled(boolean anrCheckEnabled) {
        this.anrCheckEnabled = anrCheckEnabled;
        return this;
    }

    public void setNativeDumpEnabled(boolean nativeDumpEnabled) {
        this.nativeDumpEnabled = nativeDumpEnabled;
    }

    /**
     * Copied into the static o00oO0o_2.OooOoO, so one value is shared by every monitor instance.
     */
    public synchronized void setStackReportEnabled(boolean stackReportEnabled) {
        this.stackReportEnabled = stackReportEnabled;
    }

    /**
     * Still read: CrashModule copies the value into the static o00oO0o_2.OooOOOo whenever a config
     * is given.
     */
    @Deprecated
    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public synchronized CrashCallback getCallback() {
        return callback;
    }

    public synchronized String getPackageName() {
        return packageName;
    }

    public synchronized String getProcessName() {
        return processName;
    }

    public synchronized Class<?> getCrashActivity() {
        return crashActivity;
    }

    /**
     * Returns the explicit value when set. Otherwise it reads OooO0O0_2.OooOOO().OooO0o0 on each
     * call, so the fallback is never cached here.
     */
    public synchronized String getAppVersion() {
        if (appVersion == null) {
            return OooO0O0_2.OooOOO().OooO0o0;
        }

        return appVersion;
    }

    public synchronized String getDeviceId() {
        if (deviceId == null) {
            return OooO0O0_2.OooOOO().OooOooO;
        }

        return deviceId;
    }

    /**
     * Follows the same rule as getAppVersion: a null deviceModel falls back to
     * OooO0O0_2.OooOOO().Oooo00o.
     */
    public synchronized String getDeviceModelOrDefault() {
        if (deviceModel == null) {
            return OooO0O0_2.OooOOO().Oooo00o;
        }

        return deviceModel;
    }

    public synchronized long getDelayMs() {
        return delayMs;
    }

    public synchronized int getLogLevel() {
        return logLevel;
    }

    public synchronized boolean isNativeEnabled() {
        return nativeEnabled;
    }

    public boolean isSendImmediately() {
        return sendImmediately;
    }

    public synchronized boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public synchronized boolean isAnrEnabled() {
        return anrEnabled;
    }

    public synchronized boolean isCatchEnabled() {
        return catchEnabled;
    }

    public synchronized boolean isAnrCheckEnabled() {
        return anrCheckEnabled;
    }

    public synchronized boolean isForceHandle() {
        return forceHandle;
    }

    public synchronized boolean isDebugMode() {
        return debugMode;
    }

    public synchronized boolean isDumpEnabled() {
        return dumpEnabled;
    }

    public boolean isNativeDumpEnabled() {
        return nativeDumpEnabled;
    }

    public synchronized String getSystemInfo() {
        return systemInfo;
    }

    public synchronized boolean isStackReportEnabled() {
        return stackReportEnabled;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    /**
     * Base callback whose two hooks return null; a subclass overrides buildPayload or
     * buildExtraInfo to supply data. CrashModule hands the instance to o00oO0o_2.OooO0O0
     * unchanged.
     */
    public static class CrashCallback {
        public static final int LIMIT_100 = 100;
        public static final int LIMIT_100000 = 100000;

        public static final int TYPE_0 = 0;
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;
        public static final int TYPE_4 = 4;
        public static final int TYPE_5 = 5;
        public static final int TYPE_6 = 6;
        /**
         * Defined as TYPE_6 + 1, so it equals 7 and the TYPE_ codes run from 0 to 7 without gaps.
         */
        public static final int TYPE_7 = TYPE_6 + 1;

        /**
         * Returns null whatever the arguments; an override supplies the bytes.
         */
        public synchronized byte[] buildPayload(int type, String threadName, String sdkVersion, String message) {
            return null;
        }

        public synchronized Map<String, String> buildExtraInfo(int type, String threadName, String sdkVersion, String message) {
            return null;
        }
    }
}
