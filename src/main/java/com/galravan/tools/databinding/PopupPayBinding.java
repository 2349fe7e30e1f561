/*
 * Holds typed references to the views of the popup_pay layout: a LinearLayout root with an
 * activateCode text, three ShapeLinearLayout children (aliPay, fakaPay, wechatPay), a tab image
 * and a RecyclerView. inflate builds the layout and delegates to bind. bind resolves six children
 * by id and throws, naming the id, at the first one missing.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class PopupPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView activateCode;

  @NonNull
  public final ShapeLinearLayout aliPay;

  @NonNull
  public final ShapeLinearLayout fakaPay;

  @NonNull
  public final ImageView imgTab;

  /**
   * Same object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeLinearLayout wechatPay;

  private PopupPayBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView activateCode,
      @NonNull ShapeLinearLayout aliPay, @NonNull ShapeLinearLayout fakaPay,
      @NonNull ImageView imgTab, @NonNull LinearLayout root, @NonNull RecyclerView rv,
      @NonNull ShapeLinearLayout wechatPay) {
    this.rootView = rootView;
    this.activateCode = activateCode;
    this.aliPay = aliPay;
    this.fakaPay = fakaPay;
    this.imgTab = imgTab;
    this.root = root;
    this.rv = rv;
    this.wechatPay = wechatPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params and attaches by hand afterwards.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.popup_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go activateCode, aliPay, fakaPay, img_tab, rv, wechatPay, with id assigned before
    // each. When rv is absent, for example, the break leaves id at R.id.rv and the message names
    // it.
    missingId: {
      id = R.id.activateCode;
      AppCompatTextView activateCode = ViewBindings.findChildViewById(rootView, id);
      if (activateCode == null) {
        break missingId;
      }

      id = R.id.aliPay;
      ShapeLinearLayout aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.fakaPay;
      ShapeLinearLayout fakaPay = ViewBindings.findChildViewById(rootView, id);
      if (fakaPay == null) {
        break missingId;
      }

      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      // The root cast sits between lookups but needs no id. It throws ClassCastException, not the
      // missing-view error, when the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.wechatPay;
      ShapeLinearLayout wechatPay = ViewBindings.findChildViewById(rootView, id);
      if (wechatPay == null) {
        break missingId;
      }

      return new PopupPayBinding((LinearLayout) rootView, activateCode, aliPay, fakaPay, imgTab,
          root, rv, wechatPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
