/*
 * Binds the root, toolbar and content views of a LawActivity layout to its public fields, and
 * nulls them on unbind(). A second unbind() throws because target is already null.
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

public class LawActivity_ViewBinding implements Unbinder {
    private LawActivity target;

    @UiThread
    public LawActivity_ViewBinding(LawActivity lawActivity) {
        // Uses the decor view as the search root, so setContentView must have run.
        this(lawActivity, lawActivity.getWindow().getDecorView());
    }

    @UiThread
    public LawActivity_ViewBinding(LawActivity lawActivity, View view) {
        this.target = lawActivity;
        // Throws if an id is absent or the view has another type, naming the field in the message.
        lawActivity.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ViewGroup.class);
        lawActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        lawActivity.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LawActivity lawActivity = this.target;
        if (lawActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        lawActivity.root = null;
        lawActivity.toolbar = null;
        lawActivity.content = null;
    }
}
