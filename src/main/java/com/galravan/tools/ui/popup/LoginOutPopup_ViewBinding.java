/*
 * Connects a LoginOutPopup to its layout. It looks up the content text, the root view and the exit
 * and relogin buttons, stores the first two in the popup's fields, and routes button clicks to
 * exit and relogin. unbind reverses all of this and may be called only once.
 */
package com.galravan.tools.ui.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class LoginOutPopup_ViewBinding implements Unbinder {
  private LoginOutPopup target;

  private View exitView;

  private View reloginView;

  @UiThread
  public LoginOutPopup_ViewBinding(LoginOutPopup target) {
    // The popup is itself the view tree, so it serves as both the target and the root that is
    // searched.
    this(target, target);
  }

  @UiThread
  public LoginOutPopup_ViewBinding(final LoginOutPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field or method in
    // that error.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", AppCompatTextView.class);
    target.mRootview = Utils.findRequiredView(source, R.id.rootview, "field 'mRootview'");
    view = Utils.findRequiredView(source, R.id.exit, "method 'exit'");
    exitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // quick double tap runs exit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.relogin, "method 'relogin'");
    reloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginOutPopup target = this.target;
    // Setting target to null right after this check makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mRootview = null;

    // The button views are kept as fields so their listeners can be removed here.
    exitView.setOnClickListener(null);
    exitView = null;
    reloginView.setOnClickListener(null);
    reloginView = null;
  }
}
