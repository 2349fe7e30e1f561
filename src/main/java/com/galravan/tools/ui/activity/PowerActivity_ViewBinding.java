/*
 * Connects PowerActivity's root container, toolbar and RecyclerView fields to views found by id in
 * a view tree, and clears them again on unbind. Each lookup is required, so a missing id or a view
 * of another class makes construction fail. One unbind per binding is allowed.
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

public class PowerActivity_ViewBinding implements Unbinder {
  private PowerActivity target;

  @UiThread
  public PowerActivity_ViewBinding(PowerActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerActivity_ViewBinding(PowerActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target before nulling the fields, so the activity's views are no
    // longer referenced from here.
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.rv = null;
  }
}
