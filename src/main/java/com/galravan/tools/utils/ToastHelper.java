/*
 * Provides a static showMessage call that takes a context and text and has an empty body.
 */
package com.galravan.tools.utils;

import android.content.Context;

public class ToastHelper {
    // Intentionally does nothing.
    public static void showMessage(Context context, String message) {
    }
}
