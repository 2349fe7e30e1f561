/*
 * Binds EverydayAppActivity's root, toolbar and list fields to views found by id under the
 * activity's decor view, failing if any of them is missing, and clears those fields again in
 * unbind.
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

public class EverydayAppActivity_ViewBinding implements Unbinder {
  private EverydayAppActivity target;

  @UiThread
  public EverydayAppActivity_ViewBinding(EverydayAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EverydayAppActivity_ViewBinding(EverydayAppActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EverydayAppActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.rv = null;
  }
}
