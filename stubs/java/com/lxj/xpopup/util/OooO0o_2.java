/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: its soft-keyboard helper (the project only
   calls it by the minified names OooO0o_2.OooO0OO(View) / OooO0Oo(Window), which keep those names). */
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public class OooO0o_2 {

    private OooO0o_2() {
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void OooO0OO(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the soft keyboard shown for the window (its focused view, else its decor view). */
    public static void OooO0Oo(Window window) {
        if (window == null) {
            return;
        }
        View view = window.getCurrentFocus();
        if (view == null) {
            view = window.getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
