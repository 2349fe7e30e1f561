/*
 * Binds PictureJointActivity's root, toolbar and button1 to views found by id, either in a passed
 * view tree or in the activity's window decor view, and sets the three fields back to null on
 * unbind. Each lookup throws if the id is absent or the view is not of the expected class.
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
import com.google.android.material.button.MaterialButton;

public class PictureJointActivity_ViewBinding implements Unbinder {

    private PictureJointActivity target;

    @UiThread
    public PictureJointActivity_ViewBinding(PictureJointActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureJointActivity_ViewBinding(PictureJointActivity target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureJointActivity target = this.target;
        // A second unbind throws here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.button1 = null;
    }
}
