package store;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.blankj.utilcode.util.Utils;

/**
 * What the home-screen widgets show and how: for each widget (一言, 金山词霸 English and Chinese,
 * 今日诗句, 星座) the last text it showed and its text colour, plus the chosen constellation. Kept
 * in the "widget_theme" preferences so the widgets can redraw without a network answer.
 */
public class WidgetThemeStore {
    private static final String FILE = "widget_theme";
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
    private static final String DEFAULT_CONSTELLATION_NAME = "白羊座";
    private static final String DEFAULT_CONSTELLATION_URL = "https://m.xzw.com/fortune/aries/";

    private WidgetThemeStore() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static int getColor(String key) {
        return prefs().getInt(key, DEFAULT_TEXT_COLOR);
    }

    private static void putColor(String key, int color) {
        prefs().edit().putInt(key, color).apply();
    }

    private static String getText(String key) {
        return prefs().getString(key, "");
    }

    private static void putText(String key, String text) {
        prefs().edit().putString(key, text).apply();
    }

    // 一言

    public static int getOneWordTextColor() {
        return getColor("oneWordTextColor");
    }

    public static void setOneWordTextColor(int color) {
        putColor("oneWordTextColor", color);
    }

    public static void saveOneWordText(String text) {
        putText("oneWordText", text);
    }

    /** The text the 一言 widget showed last. */
    public static String getOneWordWidgetData() {
        return getText("oneWordText");
    }

    // 金山词霸, English sentence

    public static int getCiBaEnglishTextColor() {
        return getColor("ciBaEnglishTextColor");
    }

    public static void setCiBaEnglishTextColor(int color) {
        putColor("ciBaEnglishTextColor", color);
    }

    public static void saveEnglishText(String text) {
        putText("ciBaEnglishText", text);
    }

    public static String getCiBaEnglishWidgetData() {
        return getText("ciBaEnglishText");
    }

    // 金山词霸, Chinese sentence

    public static int getCiBaChineseTextColor() {
        return getColor("ciBaChineseTextColor");
    }

    public static void setCiBaChineseTextColor(int color) {
        putColor("ciBaChineseTextColor", color);
    }

    public static void saveChineseText(String text) {
        putText("ciBaChineseText", text);
    }

    public static String getCiBaChineseWidgetData() {
        return getText("ciBaChineseText");
    }

    // 今日诗句

    public static int getVerseTextColor() {
        return getColor("verseTextColor");
    }

    public static void setVerseTextColor(int color) {
        putColor("verseTextColor", color);
    }

    /** Keeps the verse the widget shows, so a recolour can redraw it without a new request. */
    public static void setTmpPoetry(String verse) {
        putText("verseText", verse);
    }

    public static String getVerseWidgetData() {
        return getText("verseText");
    }

    // 星座

    public static void setConstellationName(String name) {
        putText("constellationName", name);
    }

    public static String getConstellationName() {
        return prefs().getString("constellationName", DEFAULT_CONSTELLATION_NAME);
    }

    public static void setConstellationUrl(String url) {
        putText("constellationUrl", url);
    }

    /** Page of the chosen constellation's fortune; 白羊座 until one is chosen. */
    public static String getConstellationUrl() {
        return prefs().getString("constellationUrl", DEFAULT_CONSTELLATION_URL);
    }

    public static void saveConstellationText(String text) {
        putText("constellationText", text);
    }

    public static int getConstellationTextColor() {
        return getColor("constellationTextColor");
    }

    // Theme

    /** The current theme colour (the one stored under "背景色"), white when none is set. */
    public static int getThemeColor() {
        String value = Utils.getApp().getSharedPreferences("背景色", Context.MODE_PRIVATE)
                .getString("背景色", "#FFFFFF");
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return Color.WHITE;
        }
    }
}
