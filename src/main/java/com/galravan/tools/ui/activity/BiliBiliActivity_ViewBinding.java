/*
 * Binds the eight view fields of BiliBiliActivity to views looked up by id in a layout tree, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the search root and hands off to the two-argument one, which fills each field in turn. A
 * binding can be undone only once, because unbind nulls the stored target before clearing the
 * fields.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BiliBiliActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can reach the activity; it is null after unbind, which is how a
     * repeated call is detected.
     */
    private BiliBiliActivity target;

    @UiThread
    public BiliBiliActivity_ViewBinding(BiliBiliActivity activity) {
        // The decor view is the root of the whole window, so this form only finds the views after
        // the activity has set its content view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BiliBiliActivity_ViewBinding(BiliBiliActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent under source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.card = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
        target.imageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.textInputLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
        target.textInputEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
        target.fab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
        target.button3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", MaterialButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BiliBiliActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call fails at the null check above.
        this.target = null;
        activity.root = null;
        activity.toolbar = null;
        activity.card = null;
        activity.imageView = null;
        activity.textInputLayout = null;
        activity.textInputEditText = null;
        activity.fab = null;
        activity.button3 = null;
    }
}
