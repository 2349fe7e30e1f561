/*
 * Binds the root and toolbar fields of RelativeActivity by id and nulls them on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class RelativeActivity_ViewBinding implements Unbinder {
    private RelativeActivity target;

    @UiThread
    public RelativeActivity_ViewBinding(RelativeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RelativeActivity_ViewBinding(RelativeActivity target, View source) {
        this.target = target;

        // Both lookups are required: a missing id or a wrong view type throws with the field named
        // in the message.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RelativeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw instead of running again.
        this.target = null;

        target.root = null;
        target.toolbar = null;
    }
}
