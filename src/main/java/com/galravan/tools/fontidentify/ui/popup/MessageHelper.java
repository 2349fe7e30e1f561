/*
 * Shows a title and message joined with no separator as one default toast.
 */
package com.galravan.tools.fontidentify.ui.popup;

import com.galravan.tools.utils.ToastUtils2;

public final class MessageHelper {
    public static void showMessage(String title, String message) {
        ToastUtils2.showDefault(title + message);
    }
}
