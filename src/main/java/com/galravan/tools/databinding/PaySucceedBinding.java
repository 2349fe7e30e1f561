/*
 * Binds the pay_succeed layout: a RelativeLayout root with a single required ShapeButton, dismiss.
 * inflate loads the layout and calls bind. bind checks for dismiss, reports a missing one as a
 * NullPointerException naming the id, and stores the root twice, once privately for getRoot and
 * once as the public field root.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.view.ShapeButton;

public final class PaySucceedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton dismiss;

  /**
   * Holds the same object as rootView, taken in bind by casting rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  private PaySucceedBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton dismiss,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. The caller's attachToParent flag is applied by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySucceedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dismiss is the only view looked up. If it is missing, the exception message names dismiss.
      ShapeButton dismiss = ViewBindings.findChildViewById(rootView, R.id.dismiss);
      if (dismiss == null) {
        id = R.id.dismiss;
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new PaySucceedBinding((RelativeLayout) rootView, dismiss, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
