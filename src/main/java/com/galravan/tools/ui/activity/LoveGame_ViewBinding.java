/*
 * Looks up a LoveGame's toolbar and two RecyclerViews by id and assigns them to its public fields;
 * unbind clears those fields and may run only once.
 */
package com.galravan.tools.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class LoveGame_ViewBinding implements Unbinder {

    private LoveGame target;

    @UiThread
    public LoveGame_ViewBinding(LoveGame activity) {
        // The window's decor view serves as the search root, so the ids must exist in the
        // activity's inflated layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LoveGame_ViewBinding(LoveGame target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'rv1'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoveGame target = this.target;
        // A null target means this binding was already cleared, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rv = null;
        target.rv1 = null;
    }
}
