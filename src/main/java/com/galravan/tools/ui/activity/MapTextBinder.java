package com.galravan.tools.ui.activity;

import android.widget.TextView;

import java.util.Map;

/**
 * Shows one value of a list row (a map parsed from a JSON answer) in a TextView.
 * A missing key shows "null", the same as String.valueOf.
 */
public class MapTextBinder {

    private MapTextBinder() {
    }

    public static void bind(Map<String, ?> item, String key, TextView textView) {
        textView.setText(String.valueOf(item.get(key)));
    }

    public static void bindText(Map<String, ?> item, String key, TextView textView) {
        bind(item, key, textView);
    }
}
