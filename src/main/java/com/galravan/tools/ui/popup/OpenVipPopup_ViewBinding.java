/*
 * Wires an OpenVipPopup to its layout. root and content are looked up by id with a type check. The
 * close, cancel and confirm views each get a debouncing listener that calls the single onClick
 * handler. unbind clears both fields and all three listeners, and it throws if called again.
 */
package com.galravan.tools.ui.popup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class OpenVipPopup_ViewBinding implements Unbinder {
  private OpenVipPopup target;

  private View closeView;

  private View cancelView;

  private View confirmView;

  @UiThread
  public OpenVipPopup_ViewBinding(OpenVipPopup target) {
    this(target, target);
  }

  @UiThread
  public OpenVipPopup_ViewBinding(final OpenVipPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also fails if the view it finds is not a LinearLayout.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    // Uses the same handler as close; only the view passed in differs.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVipPopup target = this.target;
    // This check holds because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.content = null;

    // Each stored view loses its listener, so none of them keeps the popup reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
