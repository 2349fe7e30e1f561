/*
 * Looks up five required views inside a given root view and stores them in the activity's fields,
 * and clears those fields again on unbind. The one-argument constructor searches the activity's
 * whole window, and unbind may run only once per binding.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;

public class PictureSketchActivity_ViewBinding implements Unbinder {
    private PictureSketchActivity activity;

    @UiThread
    public PictureSketchActivity_ViewBinding(PictureSketchActivity activity) {
        // The decor view is the window's top-level view, so the search covers the whole content
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PictureSketchActivity_ViewBinding(PictureSketchActivity activity, View _view) {
        this.activity = activity;
        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted field name appears in that error.
        activity.root = Utils.findRequiredViewAsType(_view, R.id.root, "field \'root\'", ViewGroup.class);
        activity.toolbar = Utils.findRequiredViewAsType(_view, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
        activity.img = Utils.findRequiredViewAsType(_view, R.id.img, "field \'img\'", ImageView.class);
        activity.button1 = Utils.findRequiredViewAsType(_view, R.id.button1, "field \'button1\'", MaterialButton.class);
        activity.button2 = Utils.findRequiredViewAsType(_view, R.id.button2, "field \'button2\'", MaterialButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PictureSketchActivity activity = this.activity;
        // The activity reference is cleared below, so a second unbind reaches this check and
        // throws.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.root = null;
        activity.toolbar = null;
        activity.img = null;
        activity.button1 = null;
        activity.button2 = null;
    }
}
