/*
 * Binds the popup_wechat_qrcode_pay layout: a LinearLayout root holding an image view at icon and
 * a ShapeButton at saveBtn. bind looks up both by id, and inflate runs through bind. Callers
 * therefore get either an instance with every field set or an exception naming the missing view.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.view.ShapeButton;

public final class PopupWechatQrcodePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The same object as rootView, reached by cast because the lookup helper does not match the root
   * itself.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ShapeButton saveBtn;

  private PopupWechatQrcodePayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout root, @NonNull ShapeButton saveBtn) {
    this.rootView = rootView;
    this.icon = icon;
    this.root = root;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWechatQrcodePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWechatQrcodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching afterwards keeps bind working on the layout's own
    // root. When the flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_wechat_qrcode_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWechatQrcodePayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast sets no id, so a root of the wrong type surfaces as ClassCastException rather
      // than a missing-view message.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.saveBtn;
      ShapeButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      return new PopupWechatQrcodePayBinding((LinearLayout) rootView, icon, root, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
