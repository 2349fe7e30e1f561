/*
 * Click listener that captures an input field, its layout, a context, a name and a dialog at
 * construction. On each click it forwards them, together with the clicked view, to
 * ToolLauncher.onConfirmInput, which does the actual work.
 */
package com.galravan.tools.helper;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputConfirmListener implements View.OnClickListener {
    /**
     * All five fields are final, so every click acts on the same dialog and field the listener was
     * built for.
     */
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final Context context;
    public final String name;
    public final AlertDialog dialog;

    public InputConfirmListener(TextInputEditText inputField, TextInputLayout inputLayout, Context context, String name, AlertDialog dialog) {
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.context = context;
        this.name = name;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ToolLauncher.onConfirmInput(inputField, inputLayout, context, name, dialog, view);
    }
}
