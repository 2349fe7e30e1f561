/*
 * Binds and releases LevelActivity's only bound view, its toolbar, in the same Butter Knife
 * Unbinder pattern as the other bindings. The decor-view constructor needs the layout already set,
 * and unbind throws if called a second time.
 */
package com.galravan.tools.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;

/**
 * LevelActivity的ViewBinding
 */
public class LevelActivity_ViewBinding implements Unbinder {
  private LevelActivity target;

  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target, View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first so a second unbind throws.
    this.target = null;

    target.toolbar = null;
  }
}
