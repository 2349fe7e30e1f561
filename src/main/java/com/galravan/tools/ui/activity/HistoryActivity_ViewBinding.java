/*
 * Binds the root, toolbar and list views of a HistoryActivity by id from a given root view into
 * its fields, and clears those three fields on unbind. The target field marks a live binding, so
 * unbind succeeds once and throws on any later call.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class HistoryActivity_ViewBinding implements Unbinder {
    private HistoryActivity target;

    @UiThread
    public HistoryActivity_ViewBinding(HistoryActivity activity) {
        // Searches from the decor view, so it must run after the activity's content view is set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public HistoryActivity_ViewBinding(HistoryActivity activity, View view) {
        this.target = activity;
        activity.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ViewGroup.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        HistoryActivity activity = this.target;
        if (activity != null) {
            // Nulling target first is what makes a repeated unbind call reach the exception below.
            this.target = null;
            activity.root = null;
            activity.toolbar = null;
            activity.rv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
