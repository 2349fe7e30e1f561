/*
 * Binds a UserNoticePopup to its views: the two-argument constructor looks up the required content
 * and payIssue text views in a source view and stores them in the popup's fields. It also routes
 * debounced clicks on payIssue to the popup's payIssue method. unbind reverses this once, and the
 * stored target doubles as the flag that the binding is still live.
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

public class UserNoticePopup_ViewBinding implements Unbinder {
  private UserNoticePopup target;

  private View payIssueView;

  @UiThread
  public UserNoticePopup_ViewBinding(UserNoticePopup target) {
    // Uses the popup itself as the view tree to search, so its layout must already contain both
    // ids.
    this(target, target);
  }

  @UiThread
  public UserNoticePopup_ViewBinding(final UserNoticePopup target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.payIssue, "field 'payIssue' and method 'payIssue'");
    target.payIssue = Utils.castView(view, R.id.payIssue, "field 'payIssue'", AppCompatTextView.class);
    payIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payIssue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNoticePopup target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.content = null;
    target.payIssue = null;

    payIssueView.setOnClickListener(null);
    payIssueView = null;
  }
}
