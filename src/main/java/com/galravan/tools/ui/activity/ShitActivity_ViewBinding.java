package com.galravan.tools.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds ShitActivity's view fields. unbind nulls them so the activity holds no views afterwards,
 * and it may run only once.
 */
public class ShitActivity_ViewBinding implements Unbinder {
    private ShitActivity target;

    @UiThread
    public ShitActivity_ViewBinding(ShitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShitActivity_ViewBinding(ShitActivity target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", AutoCompleteTextView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.button, "field 'bottom'", MaterialButton.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout1, "field 'textInputLayout'", TextInputLayout.class);
        target.textInputLayout2 = Utils.findRequiredViewAsType(source, R.id.textInputLayout2, "field 'textInputLayout2'", TextInputLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShitActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textView = null;
        target.bottom = null;
        target.card = null;
        target.imageView3 = null;
        target.textInputLayout = null;
        target.textInputLayout2 = null;
        target.toolbar = null;
    }
}
