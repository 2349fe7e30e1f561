/*
 * Reports whether an input field's current text is empty as TextUtils judges it; text made only of
 * whitespace counts as not empty.
 */
package com.galravan.tools.helper;

import android.text.TextUtils;

import com.google.android.material.textfield.TextInputEditText;

public final class TextEmptyChecker {
    public static boolean isEmpty(TextInputEditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }
}
