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
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Binds AppActivity's view fields. unbind nulls them so the activity holds no views afterwards,
 * and it may run only once.
 */
public class AppActivity_ViewBinding implements Unbinder {
    private AppActivity target;

    @UiThread
    public AppActivity_ViewBinding(AppActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppActivity_ViewBinding(AppActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", MaterialButtonToggleGroup.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.rv = null;
        target.toggle = null;
        target.root = null;
    }
}
