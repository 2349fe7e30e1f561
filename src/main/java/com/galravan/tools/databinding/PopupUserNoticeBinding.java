/*
 * Binds the popup_user_notice layout, whose LinearLayout root must contain the content and
 * payIssue text views. The inflate overloads build the tree and pass it to bind. bind returns an
 * instance only when both views are found and otherwise throws naming the missing id.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class PopupUserNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView payIssue;

  private PopupUserNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView payIssue) {
    this.rootView = rootView;
    this.content = content;
    this.payIssue = payIssue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUserNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUserNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when attachToParent is true,
    // which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.popup_user_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUserNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is checked before payIssue, so if both are absent the exception names content.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.payIssue;
      AppCompatTextView payIssue = ViewBindings.findChildViewById(rootView, id);
      if (payIssue == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a wrongly
      // typed root would be.
      return new PopupUserNoticeBinding((LinearLayout) rootView, content, payIssue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
