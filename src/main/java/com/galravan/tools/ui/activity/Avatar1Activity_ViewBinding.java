/*
 * Connects Avatar1Activity's root, toolbar and rv fields to the views with matching ids, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galravan.tools.R;

public class Avatar1Activity_ViewBinding implements Unbinder {
  private Avatar1Activity activity;

  @UiThread
  public Avatar1Activity_ViewBinding(Avatar1Activity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public Avatar1Activity_ViewBinding(Avatar1Activity activity, View view) {
    this.activity = activity;

    // Each lookup throws if the id is missing or the view is of another type, so a layout mismatch
    // fails at bind time rather than at first use.
    activity.root = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ViewGroup.class);
    activity.toolbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.rv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Avatar1Activity activity = this.activity;
    // A second unbind throws instead of silently doing nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the fields drops the activity's references to its views.
    activity.root = null;
    activity.toolbar = null;
    activity.rv = null;
  }
}
