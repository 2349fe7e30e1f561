package com.galravan.tools.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Links in pasted share texts and in API answers.
 */
public class UrlUtils {

    /** An http(s) link: runs until a space, a quote, a bracket, a comma or a CJK character. */
    private static final Pattern URL = Pattern.compile("https?://[^\\s\"'<>,()\\[\\]{}\\u3000-\\u303f\\u4e00-\\u9fa5\\uff00-\\uffef]+");
    private static final Pattern IMAGE_URL = Pattern.compile(
            "https?://[^\\s\"'<>()]+?\\.(?:jpg|jpeg|png|gif|webp|bmp)(?:\\?[^\\s\"'<>()]*)?", Pattern.CASE_INSENSITIVE);

    /**
     * The first link in the text (a share text like "复制打开抖音 https://v.douyin.com/xx/ ..." gives
     * the link; JSON leftovers after the link are cut off). Escapes left over from JSON without
     * their backslash ("u0026", "u003d") are turned back into "&" and "=". A text without a link
     * is returned trimmed.
     */
    public static String cleanUrl(String text) {
        if (text == null) {
            return "";
        }
        String fixed = text.replace("u0026", "&").replace("u003d", "=").replace("u002F", "/");
        Matcher m = URL.matcher(fixed);
        return m.find() ? m.group() : fixed.trim();
    }

    /** The text URL-encoded (UTF-8), to pass it as a query value. */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /** The first image link (.jpg/.png/...) in the text, or "" if there is none. */
    public static String extractImageUrl(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = IMAGE_URL.matcher(text);
        return m.find() ? m.group() : "";
    }
}
