package com.galravan.tools.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView meant to show its text in the MiLanTing typeface. The app ships no font asset for
 * it, so the default typeface is used (regular weight).
 */
public class MiLanTingTextView extends AppCompatTextView {

    public MiLanTingTextView(@NonNull Context context) {
        super(context);
        init();
    }

    public MiLanTingTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MiLanTingTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected int getFontStyle() {
        return Typeface.NORMAL;
    }

    private void init() {
        setTypeface(Typeface.create(Typeface.DEFAULT, getFontStyle()));
    }
}
