package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds SjylActivity's view fields. unbind nulls them so the activity holds no views afterwards,
 * and it may run only once.
 */
public class SjylActivity_ViewBinding implements Unbinder {
    private SjylActivity target;

    @UiThread
    public SjylActivity_ViewBinding(SjylActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SjylActivity_ViewBinding(SjylActivity target, View source) {
        this.target = target;

        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SjylActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.button1 = null;
        target.root = null;
        target.toolbar = null;
        target.spinner = null;
    }
}
