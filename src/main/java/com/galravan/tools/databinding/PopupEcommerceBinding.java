/*
 * Wraps the popup_ecommerce layout, a LinearLayout root with an ImageView named clear and an
 * ECommerceWebView named web. inflate creates the tree and bind finds clear first and then web.
 * bind builds the binding only if both exist, otherwise throwing a NullPointerException with the
 * missing id's resource name.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.belnofen.chatgpt.ui.view.ECommerceWebView;

public final class PopupEcommerceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ECommerceWebView web;

  private PopupEcommerceBinding(@NonNull LinearLayout rootView, @NonNull ImageView clear,
      @NonNull ECommerceWebView web) {
    this.rootView = rootView;
    this.clear = clear;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEcommerceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEcommerceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here, but attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_ecommerce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEcommerceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If clear is missing the search stops at once, so the message names clear even when web is
    // also absent.
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.web;
      ECommerceWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PopupEcommerceBinding((LinearLayout) rootView, clear, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
