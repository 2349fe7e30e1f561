/*
 * Binds the views of a KuaiShouActivity layout to the activity's public fields, and clears them
 * again later. The constructor looks up each view by id under a root view and assigns it. unbind()
 * nulls the same fields. The binding holds the activity in target until unbind() runs, and a
 * second unbind() call fails.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class KuaiShouActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind() sets this to null, which is how a repeated
     * unbind is detected.
     */
    private KuaiShouActivity target;

    @UiThread
    public KuaiShouActivity_ViewBinding(KuaiShouActivity kuaiShouActivity) {
        // Uses the window's decor view as the search root, so the layout must already be set with
        // setContentView before this runs.
        this(kuaiShouActivity, kuaiShouActivity.getWindow().getDecorView());
    }

    @UiThread
    public KuaiShouActivity_ViewBinding(KuaiShouActivity kuaiShouActivity, View view) {
        this.target = kuaiShouActivity;
        // Each lookup throws if the id is absent or the view is not of the given type, and the
        // quoted field name goes into that error message.
        kuaiShouActivity.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ViewGroup.class);
        kuaiShouActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        kuaiShouActivity.phoneInputLayout = Utils.findRequiredViewAsType(view, R.id.phoneInputLayout, "field 'phoneInputLayout'", TextInputLayout.class);
        kuaiShouActivity.phoneInputEditText = Utils.findRequiredViewAsType(view, R.id.phoneInputEditText, "field 'phoneInputEditText'", TextInputEditText.class);
        kuaiShouActivity.verifyCodeInputLayout = Utils.findRequiredViewAsType(view, R.id.verifyCodeInputLayout, "field 'verifyCodeInputLayout'", TextInputLayout.class);
        kuaiShouActivity.verifyCodeInputEditText = Utils.findRequiredViewAsType(view, R.id.verifyCodeInputEditText, "field 'verifyCodeInputEditText'", TextInputEditText.class);
        kuaiShouActivity.verifyCodeBtn = Utils.findRequiredViewAsType(view, R.id.verifyCodeBtn, "field 'verifyCodeBtn'", MaterialButton.class);
        kuaiShouActivity.loginBtn = Utils.findRequiredViewAsType(view, R.id.loginBtn, "field 'loginBtn'", MaterialButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KuaiShouActivity kuaiShouActivity = this.target;
        if (kuaiShouActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind() hits the exception above.
        this.target = null;
        kuaiShouActivity.root = null;
        kuaiShouActivity.toolbar = null;
        kuaiShouActivity.phoneInputLayout = null;
        kuaiShouActivity.phoneInputEditText = null;
        kuaiShouActivity.verifyCodeInputLayout = null;
        kuaiShouActivity.verifyCodeInputEditText = null;
        kuaiShouActivity.verifyCodeBtn = null;
        kuaiShouActivity.loginBtn = null;
    }
}
