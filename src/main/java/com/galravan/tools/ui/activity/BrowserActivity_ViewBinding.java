/*
 * Binds four views from a layout into BrowserActivity's fields and routes clicks on close_tips to
 * closeTips; unbind reverses both. The one-argument constructor searches the window's decor view,
 * while the two-argument form accepts any root view. Each lookup requires the view to exist with
 * the stated type and fails otherwise, naming the field in its message.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the target reference is cleared.
   */
  private View closeTipsView;

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserActivity_ViewBinding(final BrowserActivity target,
                                     View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_tips, "field 'closeTipsLyaout' and method 'closeTips'");
    target.closeTipsLyaout = Utils.castView(view, R.id.close_tips, "field 'closeTipsLyaout'", FrameLayout.class);
    closeTipsView = view;
    // The debouncing listener filters rapid repeat taps before closeTips is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeTips();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of nulling the fields again.
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.tipsLayout = null;
    target.closeTipsLyaout = null;

    closeTipsView.setOnClickListener(null);
    closeTipsView = null;
  }
}
