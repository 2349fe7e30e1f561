/*
 * Wires UserCenterActivity's three text view fields and its click handler to the layout, and
 * undoes that in unbind. The constructor finds each view in the source view and throws if one is
 * missing or of the wrong type. It attaches one listener to each of the six buttons, and every
 * listener forwards to target.onClick. The debouncing listener ignores a click that arrives right
 * after an accepted one. unbind can succeed only once.
 */
package com.galravan.tools.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private UserCenterActivity target;

  /**
   * The button references are kept only so unbind can detach their listeners.
   */
  private View bindPhoneView;

  private View bindEmailView;

  private View setUserNameView;

  private View amendPassView;

  private View closeAccountView;

  private View loginOutView;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.userPhoneTv, "field 'userPhoneTv'", AppCompatTextView.class);
    target.userEmailTv = Utils.findRequiredViewAsType(source, R.id.userEmailTv, "field 'userEmailTv'", AppCompatTextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", AppCompatTextView.class);
    // The same local is reused for each button; the field copy is what survives for unbind.
    view = Utils.findRequiredView(source, R.id.bindPhone, "method 'onClick'");
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindEmail, "method 'onClick'");
    bindEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setUserName, "method 'onClick'");
    setUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amendPass, "method 'onClick'");
    amendPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeAccount, "method 'onClick'");
    closeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginOut, "method 'onClick'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second call to unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoneTv = null;
    target.userEmailTv = null;
    target.userNameTv = null;

    // Removing the listener drops the view's reference back to the activity through the forwarding
    // callback.
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    bindEmailView.setOnClickListener(null);
    bindEmailView = null;
    setUserNameView.setOnClickListener(null);
    setUserNameView = null;
    amendPassView.setOnClickListener(null);
    amendPassView = null;
    closeAccountView.setOnClickListener(null);
    closeAccountView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
