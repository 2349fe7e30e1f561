/*
 * Binds OrcResultActivity's image and edit fields to views found under a root, which is the decor
 * view by default. Binding fails if either view is missing or of the wrong class. unbind nulls
 * both fields and the target, and a second call throws IllegalStateException.
 */
package com.galravan.tools.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.AutoScaleWidthImageView;

public class OrcResultActivity_ViewBinding implements Unbinder {

    private OrcResultActivity target;

    @UiThread
    public OrcResultActivity_ViewBinding(OrcResultActivity orcResultActivity) {
        this(orcResultActivity, orcResultActivity.getWindow().getDecorView());
    }

    @UiThread
    public OrcResultActivity_ViewBinding(OrcResultActivity orcResultActivity, View view) {
        this.target = orcResultActivity;
        orcResultActivity.mImageView = Utils.findRequiredViewAsType(view, R.id.image, "field 'mImageView'", AutoScaleWidthImageView.class);
        orcResultActivity.mEditView = Utils.findRequiredViewAsType(view, R.id.edit, "field 'mEditView'", AppCompatEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrcResultActivity orcResultActivity = this.target;
        if (orcResultActivity != null) {
            // Cleared first, so a repeat call reaches the throw.
            this.target = null;
            orcResultActivity.mImageView = null;
            orcResultActivity.mEditView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
