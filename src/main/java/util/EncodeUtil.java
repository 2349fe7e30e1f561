package util;

import android.util.Base64;

/**
 * Base64 for the video site's requests and answers (one line, no wrapping).
 */
public final class EncodeUtil {
    private EncodeUtil() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
