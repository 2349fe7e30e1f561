package com.galravan.tools.utils;

import android.text.Html;

/**
 * Turns an HTML fragment cut from a page into plain text: tags removed, entities
 * (&amp;nbsp; &amp;amp; &amp;#8226; ...) decoded, trimmed. Null gives "".
 */
public class HtmlDecoder {

    public static String decode(String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
