/*
 * Binds the popup_agreement layout: a LinearLayout root holding an AutoLinkStyleTextView,
 * clauseTv, and two ShapeButtons, confrim and exit. inflate loads the layout and delegates to
 * bind. bind looks up clauseTv, confrim and exit in that order and stops at the first one missing
 * with a NullPointerException naming its id. Otherwise it returns a binding whose public field
 * root and getRoot both point at the inflated root.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.AutoLinkStyleTextView;
import com.hjq.shape.view.ShapeButton;

public final class PopupAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLinkStyleTextView clauseTv;

  /**
   * The field and its id are both spelled confrim, so code and layout must use that exact
   * spelling.
   */
  @NonNull
  public final ShapeButton confrim;

  @NonNull
  public final ShapeButton exit;

  /**
   * Same object as rootView, taken by casting in bind.
   */
  @NonNull
  public final LinearLayout root;

  private PopupAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLinkStyleTextView clauseTv, @NonNull ShapeButton confrim,
      @NonNull ShapeButton exit, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.clauseTv = clauseTv;
    this.confrim = confrim;
    this.exit = exit;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only a source of layout params here. The addView below handles attachment and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If clauseTv is missing, the later lookups never run, so the message names clauseTv even
      // when confrim or exit is also absent.
      AutoLinkStyleTextView clauseTv = ViewBindings.findChildViewById(rootView, R.id.clauseTv);
      if (clauseTv == null) {
        id = R.id.clauseTv;
        break missingId;
      }

      ShapeButton confrim = ViewBindings.findChildViewById(rootView, R.id.confrim);
      if (confrim == null) {
        id = R.id.confrim;
        break missingId;
      }

      ShapeButton exit = ViewBindings.findChildViewById(rootView, R.id.exit);
      if (exit == null) {
        id = R.id.exit;
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after all three lookups have
      // succeeded.
      LinearLayout root = (LinearLayout) rootView;

      return new PopupAgreementBinding((LinearLayout) rootView, clauseTv, confrim, exit, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
