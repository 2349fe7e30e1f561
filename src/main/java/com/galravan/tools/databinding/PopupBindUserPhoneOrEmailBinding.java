/*
 * Holds typed references to the views of the popup_bind_user_phone_or_email layout: a
 * RelativeLayout root plus eight children located by id. Each inflate overload builds the view
 * tree and ends in bind. bind does the lookups in a fixed order and passes every result to the
 * private constructor, so a returned binding never has a null field. If any child is absent, bind
 * throws a NullPointerException carrying that child's resource name instead of returning a partial
 * binding.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.view.ShapeButton;

public final class PopupBindUserPhoneOrEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton bind;

  @NonNull
  public final AppCompatEditText bindTypeEdit;

  @NonNull
  public final AppCompatTextView bindTypeName;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final AppCompatImageView dismiss;

  /**
   * Bound from the img_tab id, so its name differs from the id, unlike most fields here; renaming
   * either side must keep the lookup in step.
   */
  @NonNull
  public final ImageView imgTab;

  /**
   * Refers to the same RelativeLayout as getRoot(); no lookup is made for it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView sendSMSCode;

  @NonNull
  public final AppCompatEditText smsCodeEdit;

  private PopupBindUserPhoneOrEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton bind, @NonNull AppCompatEditText bindTypeEdit,
      @NonNull AppCompatTextView bindTypeName, @NonNull ShapeButton cancel,
      @NonNull AppCompatImageView dismiss, @NonNull ImageView imgTab,
      @NonNull RelativeLayout root, @NonNull TextView sendSMSCode,
      @NonNull AppCompatEditText smsCodeEdit) {
    this.rootView = rootView;
    this.bind = bind;
    this.bindTypeEdit = bindTypeEdit;
    this.bindTypeName = bindTypeName;
    this.cancel = cancel;
    this.dismiss = dismiss;
    this.imgTab = imgTab;
    this.root = root;
    this.sendSMSCode = sendSMSCode;
    this.smsCodeEdit = smsCodeEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBindUserPhoneOrEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBindUserPhoneOrEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Adding to it happens in the next step, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_bind_user_phone_or_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBindUserPhoneOrEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bind;
      ShapeButton bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.bindTypeEdit;
      AppCompatEditText bindTypeEdit = ViewBindings.findChildViewById(rootView, id);
      if (bindTypeEdit == null) {
        break missingId;
      }

      id = R.id.bindTypeName;
      AppCompatTextView bindTypeName = ViewBindings.findChildViewById(rootView, id);
      if (bindTypeName == null) {
        break missingId;
      }

      id = R.id.cancel;
      ShapeButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dismiss;
      AppCompatImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      // This cast sits between the img_tab and sendSMSCode lookups but needs no id. A root that is
      // not a RelativeLayout throws ClassCastException before the last two lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sendSMSCode;
      TextView sendSMSCode = ViewBindings.findChildViewById(rootView, id);
      if (sendSMSCode == null) {
        break missingId;
      }

      id = R.id.smsCodeEdit;
      AppCompatEditText smsCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEdit == null) {
        break missingId;
      }

      return new PopupBindUserPhoneOrEmailBinding((RelativeLayout) rootView, bind, bindTypeEdit,
          bindTypeName, cancel, dismiss, imgTab, root, sendSMSCode, smsCodeEdit);
    }
    // Reached only through a break, so id is the one whose lookup returned null. For example, a
    // layout lacking smsCodeEdit fails here after seven successful lookups, and the message names
    // smsCodeEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
