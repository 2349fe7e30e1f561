/*
 * Fills FloatingTimeActivity's four view fields from a source view and clears them again in
 * unbind, which may run only once after construction.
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
import com.google.android.material.button.MaterialButton;

public class FloatingTimeActivity_ViewBinding implements Unbinder {
  private FloatingTimeActivity target;

  @UiThread
  public FloatingTimeActivity_ViewBinding(FloatingTimeActivity target) {
    // The decor view is the search root, so the layout has to be inflated before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FloatingTimeActivity_ViewBinding(FloatingTimeActivity target, View source) {
    this.target = target;

    // If any id is absent or the view has a different class, the lookup throws and the fields
    // after it stay unset.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatingTimeActivity target = this.target;
    // Guards against a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.button1 = null;
    target.button2 = null;
  }
}
