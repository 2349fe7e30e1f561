/*
 * Binds the popup_tips_open_vip layout: a RelativeLayout root with a close image, dismiss and pay
 * ShapeButtons, and two nested RelativeLayouts. inflate creates the tree and hands its root to
 * bind. bind resolves the five children by ID in turn and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException naming the first one missing. Unlike the
 * root-aliasing fields in similar bindings, rtl and rtl2 are looked up by their own IDs.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.view.ShapeButton;

public final class PopupTipsOpenVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ShapeButton dismiss;

  @NonNull
  public final ShapeButton pay;

  /**
   * Resolved through R.id.rtl among the root's descendants, not taken from rootView; rtl2 is
   * resolved the same way with its own ID.
   */
  @NonNull
  public final RelativeLayout rtl;

  @NonNull
  public final RelativeLayout rtl2;

  private PopupTipsOpenVipBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView close, @NonNull ShapeButton dismiss, @NonNull ShapeButton pay,
      @NonNull RelativeLayout rtl, @NonNull RelativeLayout rtl2) {
    this.rootView = rootView;
    this.close = close;
    this.dismiss = dismiss;
    this.pay = pay;
    this.rtl = rtl;
    this.rtl2 = rtl2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTipsOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout parameters only and does not attach. When attachToParent
   * is true, addView attaches the view, so parent must be non-null in that case.
   */
  @NonNull
  public static PopupTipsOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_tips_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTipsOpenVipBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ShapeButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.pay;
      ShapeButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.rtl;
      RelativeLayout rtl = ViewBindings.findChildViewById(rootView, id);
      if (rtl == null) {
        break missingId;
      }

      id = R.id.rtl2;
      RelativeLayout rtl2 = ViewBindings.findChildViewById(rootView, id);
      if (rtl2 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // fails with ClassCastException only when every child exists.
      return new PopupTipsOpenVipBinding((RelativeLayout) rootView, close, dismiss, pay, rtl,
          rtl2);
    }
    // id matches the lookup that failed. For example, with close, dismiss and pay present and rtl
    // absent, id is R.id.rtl and rtl2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
