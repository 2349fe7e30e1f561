/*
 * Links TimerStartActivity's root and toolbar fields to their views by id and nulls them again on
 * unbind. The one-argument constructor searches the window's decor view. A missing view makes the
 * required lookup fail while binding.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class TimerStartActivity_ViewBinding implements Unbinder {
  private TimerStartActivity target;

  @UiThread
  public TimerStartActivity_ViewBinding(TimerStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerStartActivity_ViewBinding(TimerStartActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerStartActivity target = this.target;
    // Unbinding works once only, because target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
  }
}
