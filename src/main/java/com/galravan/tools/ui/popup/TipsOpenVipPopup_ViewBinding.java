/*
 * Connects TipsOpenVipPopup to its inflated layout. The constructor looks up rtl and the three
 * clickable views, stores rtl into the popup, and attaches debounced click listeners that forward
 * to dismiss(View) or pay(). It keeps the three clicked views in fields so that unbind can later
 * detach their listeners and drop every reference back to the popup.
 */
package com.galravan.tools.ui.popup;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class TipsOpenVipPopup_ViewBinding implements Unbinder {
  private TipsOpenVipPopup target;

  private View dismissView;
  private View closeView;
  private View payView;

  @UiThread
  public TipsOpenVipPopup_ViewBinding(TipsOpenVipPopup target) {
    // The one-argument form searches the popup's own view tree.
    this(target, target);
  }

  @UiThread
  public TipsOpenVipPopup_ViewBinding(TipsOpenVipPopup target, View source) {
    this.target = target;

    // Required lookups fail with an error naming the field or method when the id is missing from
    // the layout.
    target.rtl = Utils.findRequiredViewAsType(source, R.id.rtl, "field 'rtl'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dismiss, "method 'dismiss'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that the shared dismiss handler can branch on its
        // id.
        target.dismiss(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'dismiss'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "method 'pay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsOpenVipPopup target = this.target;
    // Clearing target before anything else makes a repeated unbind hit this guard and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtl = null;

    // Removing the listeners stops the views from holding callbacks that point to the popup.
    dismissView.setOnClickListener(null);
    dismissView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
