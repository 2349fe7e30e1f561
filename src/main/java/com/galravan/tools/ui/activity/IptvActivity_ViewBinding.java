/*
 * Copies the root container, toolbar and recycler view of an IptvActivity from a source view into
 * the activity's fields, and nulls those fields again on unbind. The one-argument constructor
 * searches the window's decor view, so it can only find the views once the activity's content view
 * has been set.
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

public class IptvActivity_ViewBinding implements Unbinder {
  private IptvActivity target;

  @UiThread
  public IptvActivity_ViewBinding(IptvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IptvActivity_ViewBinding(IptvActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IptvActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.rv = null;
  }
}
