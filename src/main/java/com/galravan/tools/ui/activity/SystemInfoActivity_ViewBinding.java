/*
 * Fills the toolbar field of a SystemInfoActivity from the view with ID toolbar and nulls it on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.galravan.tools.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class SystemInfoActivity_ViewBinding implements Unbinder {
  private SystemInfoActivity target;

  @UiThread
  public SystemInfoActivity_ViewBinding(SystemInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemInfoActivity_ViewBinding(SystemInfoActivity target, View source) {
    this.target = target;

    // Throws with a message naming 'toolbar' if the view is absent or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
