package params;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The form fields and headers of a request to the online document converter.
 */
public final class RequestParams {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    private RequestParams() {
    }

    /**
     * A new field set holding only "randomstr", the name of the server folder this conversion's
     * files go to.
     */
    public static HashMap<String, Object> createParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("randomstr", randomString(16));
        return params;
    }

    /** Browser-like headers; the converter's own site is the referrer. */
    public static Map<String, String> createHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.198 Safari/537.36");
        headers.put("Referer", ParamsHelper.HOST_URL + "/");
        headers.put("Origin", ParamsHelper.HOST_URL);
        return headers;
    }

    static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
