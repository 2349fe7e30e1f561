package com.galravan.tools.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galravan.tools.utils.ToastUtils2;

/**
 * Rows of generated texts for the text tools: each row is a card with a caption and the text, and
 * a tap on it copies the text to the clipboard.
 */
final class ResultRows {

    private ResultRows() {
    }

    /** Copies {@code text} to the clipboard and says so. */
    static void copy(Context context, CharSequence text) {
        if (text == null || text.length() == 0) {
            ToastUtils2.showShort("没有可复制的内容");
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("clipboard", text));
        ToastUtils2.showShort("已复制到剪贴板");
    }

    /** Adds a card showing {@code caption} over {@code text}; tapping it copies {@code text}. */
    static CardView addRow(LinearLayout container, String caption, String text) {
        Context context = container.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        CardView card = new CardView(context);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cardParams.topMargin = (int) (8 * density);
        card.setRadius(8 * density);

        LinearLayout inner = new LinearLayout(context);
        inner.setOrientation(LinearLayout.VERTICAL);
        inner.setPadding(pad, pad, pad, pad);

        TextView captionView = new TextView(context);
        captionView.setText(caption);
        captionView.setTypeface(Typeface.DEFAULT_BOLD);
        inner.addView(captionView);

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(18);
        textView.setTextIsSelectable(false);
        inner.addView(textView);

        card.addView(inner);
        card.setOnClickListener(v -> copy(context, text));
        container.addView(card, cardParams);
        return card;
    }
}
