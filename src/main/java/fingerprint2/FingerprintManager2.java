package fingerprint2;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.OooO00o_2;
import com.wei.android.lib.fingerprintidentify.impl.OooO0O0_2;
import com.wei.android.lib.fingerprintidentify.impl.OooO0OO_2;

/**
 * 指纹管理2
 */
public class FingerprintManager2 {

    public Context context;
    public boolean enabled = false;
    public OooO00o_2.OooO0o_2 listener;
    public OooO00o_2 candidate;
    public OooO00o_2 activeIdentifier;

    /**
     * 构造
     * {@link FingerprintManager2#initIdentifier()}
     * @param context Context
     */
    public FingerprintManager2(Context context) {
        // Call setListener and setFallbackEnabled before initIdentifier, which passes those values
        // to the identifiers it creates.
        this.context = context;

    }

    /**
     * 指纹中通知结果
     * @param result int
     * @param listener 监听器
     */
    public void notifyResult(int result, OooO00o_2.OooO_2 listener) {
        // Ignored silently until an identifier is ready.
        if (!isIdentifierReady()) return;
        activeIdentifier.OooOOo0(result, listener);
    }

    /**
     * 取消识别
     */
    public void cancelIdentify() {
        // Needs only a non-null active identifier, not a ready one.
        if (activeIdentifier != null) {
            activeIdentifier.OooO0O0();
        }
    }

    /**
     * 初始化识别识别码
     */
    public void initIdentifier() {
        // Three identifiers are tried in a fixed order. Each one whose OooO0o() is true replaces
        // candidate. The first one for which OooO0oO() is also true becomes active and ends the
        // search. If none qualify, both fields stay null and every query below returns false.
        OooO00o_2 si = new com.wei.android.lib.fingerprintidentify.impl.OooO00o_2(context, listener, enabled);
        if (si.OooO0o()) {
            candidate = si;
            if (si.OooO0oO()) {
                activeIdentifier = si;
                return;
            }
        }
        OooO00o_2 fi = new OooO0OO_2(context, listener);
        if (fi.OooO0o()) {
            candidate = fi;
            if (fi.OooO0oO()) {
                activeIdentifier = fi;
                return;
            }
        }
        OooO00o_2 vi = new OooO0O0_2(context, listener);
        if (vi.OooO0o()) {
            candidate = vi;
            if (vi.OooO0oO()) {
                activeIdentifier = vi;
                return;
            }
        }
    }

    /**
     *解除识别
     */
    public void releaseIdentifier() {
        if (!isIdentifierReady()) return;
        activeIdentifier.OooOOO0();
    }

    /**
     *判断设备是否支持指纹识别码
     * @return  boolean
     */
    public boolean isHardwareAvailable() {
        // Falls back to candidate when no identifier is active and ready.
        return isIdentifierReady() || candidate != null && candidate.OooO0o();
    }

    /**
     * 判断识别码是否准备好
     * @return boolean
     */
    public boolean isIdentifierReady() {
        return activeIdentifier != null && activeIdentifier.OooO0o0();
    }

    /**
     *判断是否注册有指纹
     * @return boolean
     */
    public boolean hasEnrolledFingerprints() {
        // Same fallback as isHardwareAvailable, but it checks OooO0oO() on candidate.
        return isIdentifierReady() || candidate != null && candidate.OooO0oO();
    }

    /**
     * 设置识别监听器
     * @param listener 指纹识别监听器
     */
    public void setListener(OooO00o_2.OooO0o_2 listener) {
        this.listener = listener;
    }

    /**
     * 是否启动指纹解锁
     * @param enable boolean
     */
    public void setFallbackEnabled(boolean enable) {
        enabled = enable;
    }
}
