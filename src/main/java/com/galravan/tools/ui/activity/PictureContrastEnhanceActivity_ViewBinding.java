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

/**
 * Every field assigned in the constructor must also be nulled in unbind(), or a view stays
 * referenced after unbinding.
 */
public class PictureContrastEnhanceActivity_ViewBinding implements Unbinder {
    private PictureContrastEnhanceActivity boundActivity;

    @UiThread
    public PictureContrastEnhanceActivity_ViewBinding(PictureContrastEnhanceActivity target) {
        // Convenience overload: the window's decor view serves as the source view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureContrastEnhanceActivity_ViewBinding(PictureContrastEnhanceActivity target, View source) {
        this.boundActivity = target;
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
        target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'card1'", MaterialCardView.class);
        target.lj = Utils.findRequiredViewAsType(source, R.id.lj, "field 'lj'", TextView.class);
        target.imageview1 = Utils.findRequiredViewAsType(source, R.id.imageview1, "field 'imageview1'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PictureContrastEnhanceActivity target = this.boundActivity;
        // Repeating unbind() throws, so callers must unbind exactly once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundActivity = null;
        // Nulling each bound field drops the activity's references to its views, so they can be
        // collected once the layout is gone.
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
