package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.TextView;
import android.view.View;

import com.galravan.tools.utils.ActivityFinder;

/**
 * Copies a text view's text to the clipboard and returns the Activity that shows the clicked view,
 * so the caller can show its "copied" banner on it.
 */
public final class ClipboardHelper {
    private ClipboardHelper() {
    }

    /**
     * Puts the text of {@code textView} on the clipboard as a plain-text clip labelled {@code label}
     * and returns the Activity behind {@code view}'s context (null when there is none).
     */
    public static Activity copyToClipboard(TextView textView, String label, ClipboardManager clipboardManager, View view) {
        CharSequence text = textView.getText();
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text == null ? "" : text.toString()));
        return ActivityFinder.findActivity(view.getContext());
    }
}
