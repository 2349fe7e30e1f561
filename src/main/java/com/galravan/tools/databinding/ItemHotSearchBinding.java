/*
 * Wraps a MaterialCardView built from item_hot_search and exposes its two text views. The inflate
 * overloads inflate the card and optionally add it to a parent, then hand it to bind. bind looks
 * up both children and either returns the binding or throws naming the first absent ID.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemHotSearchBinding implements ViewBinding {
  /**
   * The card is itself the root here; bind casts the passed view to MaterialCardView, so any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView hot;

  @NonNull
  public final AppCompatTextView text;

  private ItemHotSearchBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView hot,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.hot = hot;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the card is returned detached with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card rather than the parent. Attaching
    // happens separately, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID.
    int id;
    missingId: {
      // hot is checked before text; when both are missing, only hot is reported.
      AppCompatTextView hot = ViewBindings.findChildViewById(rootView, R.id.hot);
      if (hot == null) {
        id = R.id.hot;
        break missingId;
      }

      AppCompatTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }

      return new ItemHotSearchBinding((MaterialCardView) rootView, hot, text);
    }
    // getResourceName gives the full form, such as package:id/text, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
