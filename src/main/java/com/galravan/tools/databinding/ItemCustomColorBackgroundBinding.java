/*
 * Binds an item_custom_color_background row whose LinearLayout root contains a MaterialCardView.
 * inflate builds the tree from the layout resource and passes the root to bind, which requires the
 * card and otherwise throws a NullPointerException naming cardview1. The root is exposed both
 * through getRoot and as the public root field.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemCustomColorBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardview1;

  /**
   * Same object as rootView; it comes from casting the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout root;

  private ItemCustomColorBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardview1, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomColorBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomColorBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is what reaches bind; attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_color_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomColorBackgroundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cardview1;
      MaterialCardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      // Only cardview1 needs a lookup, and this cast follows it, so a missing card is reported
      // before a root of the wrong type throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new ItemCustomColorBackgroundBinding((LinearLayout) rootView, cardview1, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
