package logger;

/**
 * Holds the token of the drama video site: VideoConfigManager logs in the token the site config
 * returned, and HttpHelper sends it with every request.
 */
public final class MessageLogger {
    private static volatile String token = "";

    private MessageLogger() {
    }

    public static void log(String newToken) {
        token = newToken == null ? "" : newToken;
    }

    public static String getToken() {
        return token;
    }
}
