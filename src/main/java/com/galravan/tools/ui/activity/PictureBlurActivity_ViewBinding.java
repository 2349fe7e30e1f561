/*
 * Finds the picture blur screen's views by resource id, assigns them to the activity's fields and
 * later sets those fields back to null. Create one instance on the UI thread after the activity's
 * content view is in place. Call unbind once; a second call throws.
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

public class PictureBlurActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value here marks the bindings as already cleared.
     */
    private PictureBlurActivity boundActivity;

    @UiThread
    public PictureBlurActivity_ViewBinding(PictureBlurActivity target) {
        // The window's decor view is the root for every lookup, so a layout not yet set makes the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureBlurActivity_ViewBinding(PictureBlurActivity target, View source) {
        this.boundActivity = target;
        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view has another type, so layout changes fail here rather than later.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
        target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PictureBlurActivity target = this.boundActivity;
        // Guards against a repeated unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Reset before the fields so that any later call trips the guard above.
        this.boundActivity = null;
        target.root = null;
        target.toolbar = null;
        target.img = null;
        target.button1 = null;
        target.button2 = null;
        target.seekbar1 = null;
    }
}
