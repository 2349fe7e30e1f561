/*
 * Wraps the popup_close_account layout, whose LinearLayout root holds one required child, the
 * confrim button. inflate creates the tree and bind finds that button by id, throwing a
 * NullPointerException with the id's resource name if it is absent.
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
import com.hjq.shape.view.ShapeButton;

public final class PopupCloseAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton confrim;

  /**
   * Same object as the private rootView; callers can use this field or getRoot() interchangeably.
   */
  @NonNull
  public final LinearLayout root;

  private PopupCloseAccountBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton confrim,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.confrim = confrim;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since the parent is used without a
    // check.
    View root = inflater.inflate(R.layout.popup_close_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCloseAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.confrim;
      ShapeButton confrim = ViewBindings.findChildViewById(rootView, id);
      if (confrim == null) {
        break missingId;
      }

      // Reached only after confrim is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      return new PopupCloseAccountBinding((LinearLayout) rootView, confrim, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
