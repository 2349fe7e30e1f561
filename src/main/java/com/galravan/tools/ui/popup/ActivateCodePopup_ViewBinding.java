/*
 * ButterKnife binding for ActivateCodePopup: it assigns the root and edit-text fields and routes
 * the active button's clicks to active(). unbind() clears those fields and the listener, and
 * throws if it is called a second time.
 */
package com.galravan.tools.ui.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class ActivateCodePopup_ViewBinding implements Unbinder {
  private ActivateCodePopup target;

  private View viewActive;

  @UiThread
  public ActivateCodePopup_ViewBinding(ActivateCodePopup target) {
    // The popup is itself a View, so it also serves as the source that the ids are looked up in.
    this(target, target);
  }

  @UiThread
  public ActivateCodePopup_ViewBinding(final ActivateCodePopup target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.activeCodeEdit = Utils.findRequiredViewAsType(source, R.id.activeCodeEdit, "field 'activeCodeEdit'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.active, "method 'active'");
    this.viewActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.active();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivateCodePopup target = this.target;
    // Clearing target here makes a repeated unbind() fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.activeCodeEdit = null;

    // Removing the listener drops the handler that references the popup.
    viewActive.setOnClickListener(null);
    this.viewActive = null;
  }
}
