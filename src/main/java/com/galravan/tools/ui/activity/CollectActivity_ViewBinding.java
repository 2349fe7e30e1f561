/*
 * Binds CollectActivity's root, toolbar, list and button fields by id with ButterKnife, throwing
 * if any of them is missing from the layout, and clears them again on unbind. No listeners are
 * attached here; the activity wires its own. unbind may run only once, since a second call finds
 * target already null and throws.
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

public class CollectActivity_ViewBinding implements Unbinder {
    private CollectActivity target;

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity activity) {
        // Uses the decor view as the root so the whole content layout is searched.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity activity, View source) {
        this.target = activity;
        activity.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",  Toolbar.class);
        activity.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        activity.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first so a repeated unbind is detected by the null check above.
            this.target = null;
            activity.root = null;
            activity.toolbar = null;
            activity.rv = null;
            activity.fab = null;
        }
    }
}
