/*
 * Connects PictureJoint2Activity's root, toolbar and button1 fields to views in a given view tree,
 * and clears them again on unbind. The one-argument constructor searches the activity's window
 * decor view. findRequiredViewAsType throws at bind time if an id is missing or its view has
 * another class.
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

public class PictureJoint2Activity_ViewBinding implements Unbinder {

    private PictureJoint2Activity target;

    @UiThread
    public PictureJoint2Activity_ViewBinding(PictureJoint2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureJoint2Activity_ViewBinding(PictureJoint2Activity target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureJoint2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the null check above and
        // throws instead of clearing the fields again.
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.button1 = null;
    }
}
