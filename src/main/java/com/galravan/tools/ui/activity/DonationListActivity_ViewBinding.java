/*
 * Assigns the activity's root, toolbar and rv fields from the views with matching ids, and unbind
 * sets them back to null. The one-argument constructor searches the window's decor view, so the
 * activity's content must be set before it runs.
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

public class DonationListActivity_ViewBinding implements Unbinder {
  private DonationListActivity target;

  @UiThread
  public DonationListActivity_ViewBinding(DonationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DonationListActivity_ViewBinding(DonationListActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationListActivity target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.rv = null;
  }
}
