/*
 * Connects a LuckyWheelActivity's fields to its layout views, including the LuckPanLayout, the
 * RotatePan and the go image, and then releases them. Six required views are found under a source
 * view and cast to their field types, and the activity is kept so that unbind can null each of
 * those fields exactly once.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.LuckPanLayout;
import com.galravan.tools.ui.widget.RotatePan;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class LuckyWheelActivity_ViewBinding implements Unbinder {
  private LuckyWheelActivity target;

  @UiThread
  public LuckyWheelActivity_ViewBinding(LuckyWheelActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyWheelActivity_ViewBinding(LuckyWheelActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw, naming the field in the message.
    target.root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.luckPanLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.luckPanLayout, "field 'luckPanLayout'", LuckPanLayout.class);
    target.rotatePan = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rotatePan, "field 'rotatePan'", RotatePan.class);
    target.go = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.go, "field 'go'", ImageView.class);
    target.fab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyWheelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before clearing the views makes a repeated unbind throw instead of running
    // twice.
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.luckPanLayout = null;
    target.rotatePan = null;
    target.go = null;
    target.fab = null;
  }
}
