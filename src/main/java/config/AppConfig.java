package config;

import com.alibaba.fastjson.JSONArray;
import com.galravan.tools.utils.PreferenceCache;

/**
 * The app's own settings: fixed texts and addresses, the switches of the video search, the
 * parsing configuration handed over by the video config, and the few values kept across starts
 * (update check time, versions the user chose to skip), stored through PreferenceCache.
 */
public class AppConfig {
    /** Text shared from the settings toolbar. */
    public static final String SHARE_URL = "https://app.example/download";
    public static final String SHARE_TEXT = "夸父工具箱：几百个实用小工具，一个应用全搞定。下载地址：" + SHARE_URL;

    /** Price of the lifetime membership shown in the VIP prompts (yuan). */
    public static final String VIP_PRICE = "18";

    /** The customer service's QQ number, which the chat opens with. */
    public static final String CUSTOMER_SERVICE_ID = "123456789";

    /** Address of the update description (answered through SecurityGuard's config client). */
    public static String updateUrl = "https://config.example/app/update.php";
    /** Message of the last update found. */
    public static String updateMsg;

    /** Script address of the video parser, filled once the parser site has answered. */
    public static String initScriptUrl;
    /** Keys of the keyed parsers; empty means the parse goes through VideoParseDialogs. */
    public static String parserKey = "";
    public static String videoParserKey = "";

    /** Video search: search sources are registered from the video config. */
    public static boolean searchEnabled = true;
    /** Video search: report a failed engine start when no source is registered. */
    public static boolean enabled = true;
    /** Video search: sources come from the JSON config. */
    public static boolean jsonConfig = true;
    /** Words that hide a search result whose title contains one; null hides nothing. */
    public static JSONArray keywords;

    private static final String EMPTY_SITES = "{\"ziyuan_array\":[]}";
    private static String jiexi;

    private AppConfig() {
    }

    /**
     * Writes the defaults of the stored settings; App calls it once, on the first start.
     */
    public static void initDefaultConfig() {
        PreferenceCache.put("updateCheckTime", 0L);
        PreferenceCache.put("jiexi", EMPTY_SITES);
    }

    /** Time (ms) of the last update check; 0 when none was made. */
    public static long getUpdateCheckTime() {
        Object time = PreferenceCache.get("updateCheckTime", 0L);
        return time instanceof Number ? ((Number) time).longValue() : 0L;
    }

    /** Remembers that the user does (or no longer does) want to skip this version. */
    public static void setIgnoreUpdate(int versionCode, boolean ignore) {
        PreferenceCache.put("ignoreUpdate_" + versionCode, ignore);
    }

    /** Whether the user chose to skip this version. */
    public static boolean isIgnoreUpdate(int versionCode) {
        return (boolean) PreferenceCache.get("ignoreUpdate_" + versionCode, false);
    }

    /** The site list of the movie search (the "jiexi" part of the video config). */
    public static void setJiexi(String json) {
        jiexi = json;
        if (json != null) {
            PreferenceCache.put("jiexi", json);
        }
    }

    /** The stored site list as JSON ({"ziyuan_array":[...]}); an empty list until one was set. */
    public static String loadMonitorJson() {
        if (jiexi == null || jiexi.trim().isEmpty()) {
            Object stored = PreferenceCache.get("jiexi", EMPTY_SITES);
            jiexi = stored == null ? EMPTY_SITES : String.valueOf(stored);
        }
        return jiexi.trim().isEmpty() ? EMPTY_SITES : jiexi;
    }

    /** List of live TV channels. */
    public static String getLiveListUrl() {
        return "https://config.example/tv/livelist.php";
    }

    /** Change log shown from the home info menu. */
    public static String getChangelogUrl() {
        return "https://config.example/app/changelog.php";
    }

    /** Preset background colours of the theme settings. */
    public static String getColorListUrl() {
        return "https://config.example/app/colorlist.php";
    }
}
