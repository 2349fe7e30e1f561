/*
 * Binds SelfSkillActivity's root, toolbar, rv and srl fields to views found by id, and unbind()
 * sets them back to null. Each lookup requires the view to exist with the declared type.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelfSkillActivity_ViewBinding implements Unbinder {
    private SelfSkillActivity target;

    @UiThread
    public SelfSkillActivity_ViewBinding(SelfSkillActivity target) {
        // Uses the activity window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfSkillActivity_ViewBinding(SelfSkillActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view's class does not match. The quoted
        // string names the field in that error.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfSkillActivity target = this.target;
        // Clearing the target on the first call makes any second call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields releases the activity's view references once unbound.
        target.root = null;
        target.toolbar = null;
        target.rv = null;
        target.srl = null;
    }
}
