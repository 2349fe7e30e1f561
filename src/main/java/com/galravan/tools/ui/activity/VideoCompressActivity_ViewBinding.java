/*
 * Binds the activity's six view fields to views looked up by ID, then clears them on `unbind`. The
 * one-argument constructor searches the window's decor view, so the layout must already be set
 * with `setContentView` before it runs. `findRequiredViewAsType` fails with the given field
 * description when an ID is missing or the view has another type.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class VideoCompressActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until `unbind`; null marks the bindings as cleared.
     */
    private VideoCompressActivity target;

    @UiThread
    public VideoCompressActivity_ViewBinding(VideoCompressActivity target) {
        // The decor view contains the whole content layout, so every ID set by `setContentView`
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoCompressActivity_ViewBinding(VideoCompressActivity target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
        target.lj = Utils.findRequiredViewAsType(source, R.id.lj, "field 'lj'", TextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCompressActivity target = this.target;
        // A second `unbind` throws here instead of silently repeating the clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views once they are unbound.
        target.root = null;
        target.toolbar = null;
        target.button1 = null;
        target.button2 = null;
        target.lj = null;
        target.card = null;
    }
}
