/*
 * Holds typed references to the views of the popup_pay_result layout: a LinearLayout root with two
 * ShapeButton children, already and not. bind looks up both buttons by id and either returns the
 * holder or throws naming the first one absent.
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

public final class PopupPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton already;

  @NonNull
  public final ShapeButton not;

  /**
   * Same object as rootView; bind stores its one cast twice.
   */
  @NonNull
  public final LinearLayout root;

  private PopupPayResultBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton already,
      @NonNull ShapeButton not, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.already = already;
    this.not = not;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only when asked. A true attachToParent requires a non-null parent, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.popup_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPayResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id keeps the last
    // assigned value, so a missing not button yields R.id.not.
    missingId: {
      id = R.id.already;
      ShapeButton already = ViewBindings.findChildViewById(rootView, id);
      if (already == null) {
        break missingId;
      }

      id = R.id.not;
      ShapeButton not = ViewBindings.findChildViewById(rootView, id);
      if (not == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new PopupPayResultBinding((LinearLayout) rootView, already, not, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
