/*
 * Wires a SetUserNamePopup to its layout. The constructor looks up the editUserName field and
 * three clickable views, and unbind later undoes each of those steps. The cancel and dismiss views
 * both call target.cancel, and the confirm view calls target.confirm, each through a
 * DebouncingOnClickListener. unbind may run only once for each binding, and a second call throws.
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

public class SetUserNamePopup_ViewBinding implements Unbinder {
  private SetUserNamePopup target;

  private View cancelView;

  private View dismissView;

  private View confirmView;

  @UiThread
  public SetUserNamePopup_ViewBinding(SetUserNamePopup target) {
    // Uses the popup itself as the view root, so every id is looked up inside the popup's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public SetUserNamePopup_ViewBinding(final SetUserNamePopup target, View source) {
    this.target = target;

    View view;
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.editUserName, "field 'editUserName'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // The dismiss view reuses the cancel handler, so tapping either view closes the popup the same
    // way. The description string names cancel because it is used only in the error raised when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.dismiss, "method 'cancel'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUserNamePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind one-shot: a later call sees null and throws instead of
    // touching views that were already released.
    this.target = null;

    target.editUserName = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
