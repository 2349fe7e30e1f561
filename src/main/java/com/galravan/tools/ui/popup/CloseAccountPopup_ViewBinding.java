/*
 * Binds CloseAccountPopup's root view and routes clicks on the confirm view to closeAccount.
 * unbind clears both and throws if called twice.
 */
package com.galravan.tools.ui.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class CloseAccountPopup_ViewBinding implements Unbinder {
  private CloseAccountPopup target;

  private View viewConfirm;

  @UiThread
  public CloseAccountPopup_ViewBinding(CloseAccountPopup target) {
    this(target, target);
  }

  @UiThread
  public CloseAccountPopup_ViewBinding(final CloseAccountPopup target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    view = Utils.findRequiredView(source, R.id.confrim, "method 'closeAccount'");
    viewConfirm = view;
    // Debounced, so a rapid second tap does not start a second deletion request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseAccountPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
