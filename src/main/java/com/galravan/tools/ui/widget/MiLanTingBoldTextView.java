package com.galravan.tools.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Bold variant of MiLanTingTextView (titles). No font asset ships with the app, so the default
 * typeface in bold is used.
 */
public class MiLanTingBoldTextView extends MiLanTingTextView {

    public MiLanTingBoldTextView(@NonNull Context context) {
        super(context);
    }

    public MiLanTingBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MiLanTingBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getFontStyle() {
        return Typeface.BOLD;
    }
}
