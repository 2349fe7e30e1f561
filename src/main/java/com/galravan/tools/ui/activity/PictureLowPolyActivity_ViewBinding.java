/*
 * Attaches PictureLowPolyActivity's seven view fields (root, toolbar, img, three MaterialButtons
 * and a DiscreteSeekBar) to views looked up by id, and detaches them in unbind. The
 * single-argument constructor searches the activity's decor view, so the activity's layout must
 * already be set when it runs. Every lookup is required: a missing id, or a view of another class,
 * throws at binding time instead of leaving a null field.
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

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureLowPolyActivity_ViewBinding implements Unbinder {

    private PictureLowPolyActivity target;

    @UiThread
    public PictureLowPolyActivity_ViewBinding(PictureLowPolyActivity target) {
        // getWindow().getDecorView() covers the whole window, so ids anywhere in the activity's
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureLowPolyActivity_ViewBinding(PictureLowPolyActivity target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
        target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", MaterialButton.class);
        target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureLowPolyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields allows only one unbind per binding. After it, the
        // activity's seven bound fields are null until a new binding is made.
        this.target = null;

        target.root = null;
        target.toolbar = null;
        target.img = null;
        target.button1 = null;
        target.button2 = null;
        target.button3 = null;
        target.seekbar1 = null;
    }
}
