/*
 * Wraps a ConstraintLayout built from item_love1 that holds one MaterialButton, button1. Either
 * inflate overload inflates the layout, attaches it on request and calls bind. bind checks for the
 * button and otherwise throws naming its ID.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;

public final class ItemLove1Binding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout; a view of another class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button1;

  private ItemLove1Binding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button1) {
    this.rootView = rootView;
    this.button1 = button1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLove1Binding inflate(@NonNull LayoutInflater inflater) {
    // The layout is returned detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLove1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the layout itself, not the parent, to bind. addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_love1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLove1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lone ID is stored up front so the break path can report it without a separate
      // assignment.
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      return new ItemLove1Binding((ConstraintLayout) rootView, button1);
    }
    // Reports the missing button by full name, such as package:id/button1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
