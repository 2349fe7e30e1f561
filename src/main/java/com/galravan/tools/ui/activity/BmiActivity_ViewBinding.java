/*
 * Binds BmiActivity's six view fields to views found by id in a layout tree, and nulls them on
 * unbind. The one-argument constructor searches the activity window's decor view; the two-argument
 * one does the lookups. unbind clears the stored target first, so a second call throws.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public class BmiActivity_ViewBinding implements Unbinder {
    private BmiActivity target;

    @UiThread
    public BmiActivity_ViewBinding(BmiActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BmiActivity_ViewBinding(BmiActivity target, View source) {
        this.target = target;
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field textInputLayout is bound to the view with id textInputLayout1, not to an id of
        // its own name.
        target.textInputLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayout1, "field 'textInputLayout'", TextInputLayout.class);
        target.textInputLayout2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayout2, "field 'textInputLayout2'", TextInputLayout.class);
        // The field bottom is bound to the view with id button.
        target.bottom = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.button, "field 'bottom'", MaterialButton.class);
        target.card = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
        // The lookup throws if the view with this id is not an AutoCompleteTextView.
        target.textView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", AutoCompleteTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BmiActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call fails at the null check above.
        this.target = null;
        activity.toolbar = null;
        activity.textInputLayout = null;
        activity.textInputLayout2 = null;
        activity.bottom = null;
        activity.card = null;
        activity.textView = null;
    }
}
