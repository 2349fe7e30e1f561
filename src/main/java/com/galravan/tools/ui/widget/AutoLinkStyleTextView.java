package com.galravan.tools.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView for agreement lines such as "我已阅读并同意《用户协议》和《隐私政策》": every
 * 《…》 part of its text is shown as a link, and tapping one reports its position (0 for the
 * first, 1 for the second, …) to the callback set with setOnClickCallBack.
 */
public class AutoLinkStyleTextView extends AppCompatTextView {

    /** Told which link was tapped, counted from 0 in text order. */
    public interface ClickCallBack {
        void onClick(int position);
    }

    private static final Pattern LINK = Pattern.compile("《[^》]*》");

    private ClickCallBack clickCallBack;
    private boolean applying;

    public AutoLinkStyleTextView(@NonNull Context context) {
        super(context);
        applyLinks();
    }

    public AutoLinkStyleTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyLinks();
    }

    public AutoLinkStyleTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyLinks();
    }

    public void setOnClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
        applyLinks();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (!applying) {
            applyLinks();
        }
    }

    private void applyLinks() {
        CharSequence text = getText();
        if (text == null || text.length() == 0) {
            return;
        }
        SpannableString spannable = new SpannableString(text.toString());
        Matcher matcher = LINK.matcher(spannable);
        int index = 0;
        boolean found = false;
        while (matcher.find()) {
            final int position = index++;
            found = true;
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickCallBack != null) {
                        clickCallBack.onClick(position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getLinkTextColors() != null
                            ? getLinkTextColors().getDefaultColor() : ds.linkColor);
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!found) {
            return;
        }
        applying = true;
        try {
            super.setText(spannable, BufferType.SPANNABLE);
        } finally {
            applying = false;
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
    }
}
