/*
 * Binds eight views of a LanzouActivity layout to the activity's public fields by id, and clears
 * them on unbind(). Construction fills the fields, while unbind() nulls them and drops the
 * activity reference. Calling unbind() twice throws.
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

public class LanzouActivity_ViewBinding implements Unbinder {
    private LanzouActivity target;

    @UiThread
    public LanzouActivity_ViewBinding(LanzouActivity lanzouActivity) {
        // Searches from the window's decor view, so the content view must be set first.
        this(lanzouActivity, lanzouActivity.getWindow().getDecorView());
    }

    @UiThread
    public LanzouActivity_ViewBinding(LanzouActivity lanzouActivity, View view) {
        this.target = lanzouActivity;
        // Any missing id or wrong view type raises an exception naming the field, so the layout
        // must contain all eight views.
        lanzouActivity.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ViewGroup.class);
        lanzouActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        lanzouActivity.textInputLayout = Utils.findRequiredViewAsType(view, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        lanzouActivity.textInputEditText = Utils.findRequiredViewAsType(view, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        lanzouActivity.fab = Utils.findRequiredViewAsType(view, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
        lanzouActivity.textView = Utils.findRequiredViewAsType(view, R.id.textView, "field 'textView'", AutoCompleteTextView.class);
        lanzouActivity.card = Utils.findRequiredViewAsType(view, R.id.card, "field 'card'", MaterialCardView.class);
        lanzouActivity.copy = Utils.findRequiredViewAsType(view, R.id.copy, "field 'copy'", MaterialCardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LanzouActivity lanzouActivity = this.target;
        if (lanzouActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first marks the binding as spent. The check above then turns a second
        // unbind() into an IllegalStateException.
        this.target = null;
        lanzouActivity.root = null;
        lanzouActivity.toolbar = null;
        lanzouActivity.textInputLayout = null;
        lanzouActivity.textInputEditText = null;
        lanzouActivity.fab = null;
        lanzouActivity.textView = null;
        lanzouActivity.card = null;
        lanzouActivity.copy = null;
    }
}
