/*
 * Links ToolsFeatureActivity's root, toolbar and rv fields to their views, using the same ids as
 * the ToolsActivity binding, and nulls them on unbind. The one-argument constructor searches the
 * window's decor view, and a missing view makes binding fail.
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

public class ToolsFeatureActivity_ViewBinding implements Unbinder {
  private ToolsFeatureActivity target;

  @UiThread
  public ToolsFeatureActivity_ViewBinding(ToolsFeatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolsFeatureActivity_ViewBinding(ToolsFeatureActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsFeatureActivity target = this.target;
    // Unbinding works once only, because target is cleared first, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.rv = null;
  }
}
