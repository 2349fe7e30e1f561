package config;

/**
 * Application ids registered with the QQ and WeChat sign-in platforms (placeholders: sign-in
 * never succeeds here).
 */
public class AppIds {
    public static final String QQ_APP_ID = "100000000";
    public static final String WECHAT_APP_ID = "wx0000000000000000";
    /** The WeChat app id again, as used when exchanging the sign-in code. */
    public static final String appId = WECHAT_APP_ID;
    public static final String appSecret = "00000000000000000000000000000000";

    private AppIds() {
    }
}
