/*
 * Wraps the item_wangzheteshufuhao layout, giving direct access to its LinearLayout root, a
 * MaterialCardView and a TextView. The inflate overloads create the views and delegate to bind,
 * which resolves each child by ID in a fixed order and returns a binding only when both exist.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemWangzheteshufuhaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final TextView text;

  private ItemWangzheteshufuhaoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardview1, @NonNull TextView text) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWangzheteshufuhaoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout parameters from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWangzheteshufuhaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only for layout parameters here; attaching happens through
    // addView, which is why attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_wangzheteshufuhao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWangzheteshufuhaoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardview1;
      MaterialCardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      // Reached only when cardview1 was found; id is overwritten so that a missing text view is
      // reported by its own name.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemWangzheteshufuhaoBinding((LinearLayout) rootView, cardview1, text);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
