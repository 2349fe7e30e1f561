package fingerprint2;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;
import com.wei.android.lib.fingerprintidentify.impl.AndroidFingerprint;
import com.wei.android.lib.fingerprintidentify.impl.MeiZuFingerprint;
import com.wei.android.lib.fingerprintidentify.impl.SamsungFingerprint;

/**
 * 指纹管理2
 */
public class FingerprintManager2 {

    public Context context;
    public boolean enabled = false;
    public BaseFingerprint.ExceptionListener listener;
    public BaseFingerprint candidate;
    public BaseFingerprint activeIdentifier;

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
    public void notifyResult(int result, BaseFingerprint.IdentifyListener listener) {
        // Ignored silently until an identifier is ready.
        if (!isIdentifierReady()) return;
        activeIdentifier.startIdentify(result, listener);
    }

    /**
     * 取消识别
     */
    public void cancelIdentify() {
        // Needs only a non-null active identifier, not a ready one.
        if (activeIdentifier != null) {
            activeIdentifier.cancelIdentify();
        }
    }

    /**
     * 初始化识别识别码
     */
    public void initIdentifier() {
        // Three identifiers are tried in a fixed order. Each one whose isHardwareEnable() is true
        // replaces candidate. The first one for which isRegisteredFingerprint() is also true becomes
        // active and ends the search. If none qualify, both fields stay null and every query below
        // returns false.
        BaseFingerprint androidFingerprint = new AndroidFingerprint(context, listener, enabled);
        if (androidFingerprint.isHardwareEnable()) {
            candidate = androidFingerprint;
            if (androidFingerprint.isRegisteredFingerprint()) {
                activeIdentifier = androidFingerprint;
                return;
            }
        }
        BaseFingerprint samsungFingerprint = new SamsungFingerprint(context, listener);
        if (samsungFingerprint.isHardwareEnable()) {
            candidate = samsungFingerprint;
            if (samsungFingerprint.isRegisteredFingerprint()) {
                activeIdentifier = samsungFingerprint;
                return;
            }
        }
        BaseFingerprint meiZuFingerprint = new MeiZuFingerprint(context, listener);
        if (meiZuFingerprint.isHardwareEnable()) {
            candidate = meiZuFingerprint;
            if (meiZuFingerprint.isRegisteredFingerprint()) {
                activeIdentifier = meiZuFingerprint;
                return;
            }
        }
    }

    /**
     *解除识别
     */
    public void releaseIdentifier() {
        if (!isIdentifierReady()) return;
        activeIdentifier.release();
    }

    /**
     *判断设备是否支持指纹识别码
     * @return  boolean
     */
    public boolean isHardwareAvailable() {
        // Falls back to candidate when no identifier is active and ready.
        return isIdentifierReady() || candidate != null && candidate.isHardwareEnable();
    }

    /**
     * 判断识别码是否准备好
     * @return boolean
     */
    public boolean isIdentifierReady() {
        return activeIdentifier != null && activeIdentifier.isEnable();
    }

    /**
     *判断是否注册有指纹
     * @return boolean
     */
    public boolean hasEnrolledFingerprints() {
        // Same fallback as isHardwareAvailable, but it checks isRegisteredFingerprint() on candidate.
        return isIdentifierReady() || candidate != null && candidate.isRegisteredFingerprint();
    }

    /**
     * 设置识别监听器
     * @param listener 指纹识别监听器
     */
    public void setListener(BaseFingerprint.ExceptionListener listener) {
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
