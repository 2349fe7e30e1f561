/*
 * An edit text that tells a listener when a clear icon should be shown: only while it has focus
 * and holds text. It registers itself as its own focus and text listener. Focus changes and text
 * edits while focused both go through setVisible, which only forwards the flag and changes no view
 * state itself.
 */
package com.galravan.tools.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ClearIconEditText extends ScrollEditText implements View.OnFocusChangeListener, TextWatcher {

    private OnClearVisibleListener mOnClearVisibleEvent;

    public ClearIconEditText(@NonNull Context context) {
        super(context);
        init();
    }

    public ClearIconEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearIconEditText(@NonNull Context context,
                             @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnFocusChangeListener(this);
        super.addTextChangedListener(this);
        // Reports through the listener only if one is already set; the listener is normally
        // attached later with setOnClearVisibleEvent.
        setVisible(getText().length() > 0);
    }

    private void setVisible(boolean visible) {
        if (mOnClearVisibleEvent != null)
            mOnClearVisibleEvent.onVisibleChanged(visible);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus always reports false, whatever the text.
        setVisible(hasFocus
                && getText() != null
                && getText().length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Edits made while unfocused, such as text set from code, are not reported.
        if (isFocused())
            setVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    public void setOnClearVisibleEvent(OnClearVisibleListener onClearVisibleEvent) {
        mOnClearVisibleEvent = onClearVisibleEvent;
    }


    public interface OnClearVisibleListener {

        void onVisibleChanged(boolean visible);

    }

}
