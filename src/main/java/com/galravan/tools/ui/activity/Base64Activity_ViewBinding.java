/*
 * Fills the view fields of Base64Activity from a view tree and later clears them, following the
 * Butter Knife Unbinder contract. The one-argument constructor searches the activity's whole
 * window, and the two-argument one searches any given view. Each lookup fails at once if an id is
 * missing or has an unexpected type, so a layout change shows up when binding rather than later.
 * After unbind, every bound field is null and the binding can't be reused.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class Base64Activity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the same activity's fields. It is null once unbind has run.
     */
    private Base64Activity target;

    @UiThread
    public Base64Activity_ViewBinding(Base64Activity target) {
        // The decor view contains the content set by setContentView, so this constructor only
        // works after the layout is in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Base64Activity_ViewBinding(Base64Activity target, View source) {
        this.target = target;

        // Each description string names the field in the error raised when the view is missing,
        // which makes a broken layout id easy to trace.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
        target.button2 = Utils.findRequiredViewAsType(source,R.id.button2, "field 'button2'", MaterialButton.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", AutoCompleteTextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", MaterialCardView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Base64Activity target = this.target;
        // A second call throws instead of quietly doing nothing, so double unbinding shows up
        // during development.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference before clearing the fields means this binding no longer holds on
        // to the activity.
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.textInputLayout = null;
        target.textInputEditText = null;
        target.button1 = null;
        target.button2 = null;
        target.textView = null;
        target.card = null;
        target.copy = null;
    }
}
