/*
 * Fills the view fields of BdsllActivity from a view tree and clears them again, following the
 * Butter Knife Unbinder contract. One constructor searches the activity's whole window, and the
 * other searches a given view. Each required lookup fails at once if an id is missing or has the
 * wrong type. unbind may be called only once, and it leaves every bound field null.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BdsllActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. That is how a repeated unbind is detected.
     */
    private BdsllActivity target;

    @UiThread
    public BdsllActivity_ViewBinding(BdsllActivity target) {
        // Uses the decor view, so it only works after setContentView has installed the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BdsllActivity_ViewBinding(BdsllActivity target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        // The button gets its own typed lookup. If a layout puts a different widget under this id,
        // binding fails here instead of at the first click.
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", AutoCompleteTextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", MaterialCardView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BdsllActivity target = this.target;
        // A second call throws instead of doing nothing, so double unbinding shows up.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so this binding stops holding the activity before its fields are emptied.
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.textInputLayout = null;
        target.textInputEditText = null;
        target.fab = null;
        target.textView = null;
        target.card = null;
        target.copy = null;

    }
}
