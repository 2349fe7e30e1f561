/*
 * Wraps the item_skill layout: it inflates the layout, finds the children first and tv by id, and
 * keeps them with the root in final fields. Both inflate overloads end in bind, so every instance
 * is built by bind, which either finds each required child or throws before construction. The root
 * LinearLayout is exposed twice, through getRoot() and through the public root field.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class ItemSkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView first;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tv;

  private ItemSkillBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView first,
      @NonNull LinearLayout root, @NonNull TextView tv) {
    this.rootView = rootView;
    this.first = first;
    this.root = root;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root stays detached and its layout params from the
    // XML are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, the view is added here
    // instead, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.first;
      AppCompatTextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root of any other type throws ClassCastException
      // here instead of the missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemSkillBinding((LinearLayout) rootView, first, root, tv);
    }
    // id still holds the lookup that failed. If first is found but tv is not, the message names
    // tv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
