/*
 * Binds and releases FontSizeActivity's view fields. ButterKnife.bind(activity) constructs this
 * class, and each lookup finds a view by id under the source view and casts it to the field's
 * type. unbind clears the fields so the views can be released, and it may run only once per
 * instance.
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
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

public class FontSizeActivity_ViewBinding implements Unbinder {
    private FontSizeActivity target;

    @UiThread
    public FontSizeActivity_ViewBinding(FontSizeActivity target) {
        // Searches the whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FontSizeActivity_ViewBinding(FontSizeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type, and
        // the exception message names the field.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", MaterialButtonToggleGroup.class);
        target.qx_card = Utils.findRequiredViewAsType(source, R.id.qx_card, "field 'qx_card'", MaterialCardView.class);
        target.qx = Utils.findRequiredViewAsType(source, R.id.qx, "field 'qx'", MaterialButton.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FontSizeActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.toggle = null;
        target.qx_card = null;
        target.qx = null;
        target.button1 = null;
        target.button2 = null;
    }
}
