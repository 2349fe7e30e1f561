/*
 * Binds eleven view fields of a TransactionActivity to views looked up by id under a source view,
 * and clears them again in unbind. The one-argument constructor uses the activity window's decor
 * view as the source and passes it to the two-argument constructor. Each lookup goes through
 * ButterKnife's findRequiredViewAsType, which throws when a view with that id is absent or is not
 * of the given class, so the layout must contain all eleven. unbind may be called only once per
 * binding.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TransactionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    private TransactionActivity target;

    @UiThread
    public TransactionActivity_ViewBinding(TransactionActivity target) {
        // The decor view is the window's top view, so ids anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransactionActivity_ViewBinding(TransactionActivity target, View source) {
        this.target = target;

        // The quoted field name is what the library puts in its error message when the lookup
        // fails.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", AutoCompleteTextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", MaterialCardView.class);
        target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", MaterialCardView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views, so they are not held
        // after unbind.
        target.root = null;
        target.toolbar = null;
        target.fab = null;
        target.button1 = null;
        target.button2 = null;
        target.textInputLayout = null;
        target.textInputEditText = null;
        target.textView = null;
        target.copy = null;
        target.volume = null;
        target.card = null;
    }
}
