/*
 * Binds the item_word_group layout, exposing its LinearLayout root, a nested LinearLayout with ID
 * phoneticLayout and an AppCompatTextView with ID word. inflate produces the tree and bind finds
 * both children by ID, returning the binding or throwing with the first missing ID's resource
 * name.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class ItemWordGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout phoneticLayout;

  @NonNull
  public final AppCompatTextView word;

  private ItemWordGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout phoneticLayout, @NonNull AppCompatTextView word) {
    this.rootView = rootView;
    this.phoneticLayout = phoneticLayout;
    this.word = word;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that attachment is left to addView; parent, if given, still
    // supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_word_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // phoneticLayout is checked before word, so when both are absent only phoneticLayout appears
      // in the message.
      id = R.id.phoneticLayout;
      LinearLayout phoneticLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneticLayout == null) {
        break missingId;
      }

      id = R.id.word;
      AppCompatTextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ItemWordGroupBinding((LinearLayout) rootView, phoneticLayout, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
