/*
 * Copies the eight views that PictureRepairActivity uses into its public fields: root, toolbar,
 * both buttons, both cards, the path label and the result image. It nulls them again on unbind.
 * The activity calls ButterKnife.bind(this) right after setContentView, which reaches the
 * one-argument constructor here.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class PictureRepairActivity_ViewBinding implements Unbinder {
    private PictureRepairActivity target;

    @UiThread
    public PictureRepairActivity_ViewBinding(PictureRepairActivity target) {
        // The window's decor view is the search root, which covers the layout set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureRepairActivity_ViewBinding(PictureRepairActivity target, View source) {
        this.target = target;

        // An id missing from the source view, or bound to a view of another type, makes the lookup
        // throw with the field named in the message.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
        target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'card1'", MaterialCardView.class);
        target.lj = Utils.findRequiredViewAsType(source, R.id.lj, "field 'lj'", TextView.class);
        target.imageview1 = Utils.findRequiredViewAsType(source, R.id.imageview1, "field 'imageview1'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureRepairActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind fail fast instead of clearing the fields
        // twice.
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.button1 = null;
        target.button2 = null;
        target.card = null;
        target.card1 = null;
        target.lj = null;
        target.imageview1 = null;
    }
}
