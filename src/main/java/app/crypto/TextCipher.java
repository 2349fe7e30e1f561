/*
 * Encrypts and decrypts strings through the native SecurityJNI calls, but only after SecurityGuard
 * reports it is initialized; before that, the input comes back unchanged. encrypt and decrypt log
 * the call, check initialization and fall back to the original text on any Throwable. crypt and
 * cryptText are synchronized and run the same check without catching anything.
 */
package app.crypto;

import com.belnofen.security.SecurityGuard;
import com.calvevan.yfoo.nativesecurity.SecurityJNI;

import utility.SecurityLogger;

public class TextCipher {
    // 解密
    public String decrypt(String origin) {
        var t = origin;
        try {
            SecurityLogger.logError("decrypt text " + t);
            if (SecurityGuard.getInstance().isInitialized()) {
                return cryptText(t, false);
            } else {
                SecurityLogger.logError("nativeInit not init");
                return t;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return t;
        }
    }

    public synchronized String crypt(String origin, boolean isEncrypt) {
        return cryptText(origin, isEncrypt);
    }

    // 加密
    public String encrypt(String origin) {
        var t = origin;
        try {
            SecurityLogger.logError("encrypt text");
            if (SecurityGuard.getInstance().isInitialized()) {
                return cryptText(t, true);
            } else {
                SecurityLogger.logError("nativeInit not init");
                return t;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return t;
        }
    }

    /**
     * Synchronized on this instance, so concurrent calls to crypt or cryptText, including the
     * nested call from encrypt and decrypt, never enter the native calls at the same time.
     */
    public synchronized String cryptText(String origin, boolean isEncrypt) {
        if (SecurityGuard.getInstance()
                .isInitialized()) {
            if (isEncrypt) {
                return SecurityJNI.nativeEncrypt(origin);
            } else {
                return SecurityJNI.nativeDecrypt(origin);
            }
        } else {
            return origin;
        }
    }
}
