package com.belnofen.base.action;

import android.view.View;

/**
 * Mixin for showing and hiding the soft keyboard for an input view; the bodies are in
 * {@link ViewStateHelper}.
 */
public interface StringAccessor {

    void showKeyboard(View view);

    void hideKeyboard(View view);

    void toggleSoftInput(View view);
}
