package com.belnofen.base.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Bodies of the {@link StringAccessor} methods: the soft keyboard for a view, through the input
 * method service of the view's context. A null view is ignored.
 */
public final class ViewStateHelper {

    private ViewStateHelper() {
    }

    public static void showKeyboard(StringAccessor accessor, View view) {
        InputMethodManager manager = manager(view);
        if (manager != null) {
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(StringAccessor accessor, View view) {
        InputMethodManager manager = manager(view);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows the keyboard when it is hidden and hides it when it is shown. */
    @SuppressWarnings("deprecation")
    public static void toggleSoftInput(StringAccessor accessor, View view) {
        InputMethodManager manager = manager(view);
        if (manager != null) {
            manager.toggleSoftInput(0, 0);
        }
    }

    private static InputMethodManager manager(View view) {
        if (view == null) {
            return null;
        }
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
