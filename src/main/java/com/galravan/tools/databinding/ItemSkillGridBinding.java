/*
 * Wraps the item_skill_grid layout, whose root is a ShapeLinearLayout, and holds its two required
 * text children, first and name. Each inflate overload inflates the layout and hands the root to
 * bind. bind checks the children in order and builds the binding only when both exist. Otherwise
 * it throws, naming the resource of the id that was not found.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemSkillGridBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView first;

  @NonNull
  public final AppCompatTextView name;

  private ItemSkillGridBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView first, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.first = first;
    this.name = name;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root is detached and receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, and the view is added by hand when requested. This happens before
    // bind, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_skill_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The children are checked in order. If both are absent, the search stops at first, and only
    // first appears in the error.
    missingId: {
      id = R.id.first;
      AppCompatTextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView itself is cast rather than looked up, so a root of another type throws
      // ClassCastException.
      return new ItemSkillGridBinding((ShapeLinearLayout) rootView, first, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
