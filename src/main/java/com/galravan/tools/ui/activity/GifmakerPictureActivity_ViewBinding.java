/*
 * Looks up six views by resource id under a given root view and stores them in the fields of a
 * GifmakerPictureActivity, then sets them back to null on unbind. The constructors do the binding
 * and unbind undoes it; the target field links the two and marks whether the bindings are still
 * live, so unbind may run only once per binding.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class GifmakerPictureActivity_ViewBinding implements Unbinder {
    private GifmakerPictureActivity target;

    @UiThread
    public GifmakerPictureActivity_ViewBinding(GifmakerPictureActivity activity) {
        // Uses the window's decor view as the search root, so any view in the activity's layout is
        // found; the content view must already be set or the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public GifmakerPictureActivity_ViewBinding(GifmakerPictureActivity activity, View view) {
        this.target = activity;
        // Each required lookup fails with an error naming the field if the id is missing or the
        // view is not of the given class, so a layout change that drops one of these ids breaks
        // binding at once.
        activity.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ViewGroup.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.textInputLayout = Utils.findRequiredViewAsType(view, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        activity.textInputEditText = Utils.findRequiredViewAsType(view, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        activity.fab = Utils.findRequiredViewAsType(view, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
        activity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        GifmakerPictureActivity activity = this.target;
        if (activity != null) {
            // Target is cleared before the fields so that a second unbind call finds null and
            // throws instead of silently running again.
            this.target = null;
            activity.root = null;
            activity.toolbar = null;
            activity.textInputLayout = null;
            activity.textInputEditText = null;
            activity.fab = null;
            activity.rv = null;
            return;
        }
        // Reached only when unbind runs after the bindings were already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
