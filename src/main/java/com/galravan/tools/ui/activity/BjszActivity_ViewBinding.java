/*
 * Binds BjszActivity's root and toolbar fields to views found by id in a layout tree, and nulls
 * them on unbind. The one-argument constructor searches the activity window's decor view. unbind
 * clears the stored target first, so a second call throws IllegalStateException.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.galravan.tools.R;

public class BjszActivity_ViewBinding implements Unbinder {
    private BjszActivity target;

    @UiThread
    public BjszActivity_ViewBinding(BjszActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BjszActivity_ViewBinding(BjszActivity target, View source) {
        this.target = target;
        // Throws if the id is missing under source or the view has a different class.
        target.root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BjszActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        activity.root = null;
        activity.toolbar = null;
    }
}
