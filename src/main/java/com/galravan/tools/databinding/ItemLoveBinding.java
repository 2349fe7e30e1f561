/*
 * Binds a LinearLayout row from item_love to a card and two text views. The inflate overloads
 * inflate the row and optionally attach it, then hand it to bind. bind resolves cardview1,
 * textview1 and textview2 in that order and throws on the first one it cannot find. A returned
 * binding always holds three non-null references.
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

public final class ItemLoveBinding implements ViewBinding {
  /**
   * bind casts the supplied view to LinearLayout, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  private ItemLoveBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardview1,
      @NonNull TextView textview1, @NonNull TextView textview2) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.textview1 = textview1;
    this.textview2 = textview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the row is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row for bind. The parent only supplies layout
    // params until addView, which requires it to be non-null.
    View root = inflater.inflate(R.layout.item_love, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID.
    int id;
    missingId: {
      // Search order fixes what is reported. If cardview1 exists but textview1 does not, textview2
      // is never searched and the message names textview1. A view of another class under one of
      // these IDs throws ClassCastException on assignment.
      MaterialCardView cardview1 = ViewBindings.findChildViewById(rootView, R.id.cardview1);
      if (cardview1 == null) {
        id = R.id.cardview1;
        break missingId;
      }

      TextView textview1 = ViewBindings.findChildViewById(rootView, R.id.textview1);
      if (textview1 == null) {
        id = R.id.textview1;
        break missingId;
      }

      TextView textview2 = ViewBindings.findChildViewById(rootView, R.id.textview2);
      if (textview2 == null) {
        id = R.id.textview2;
        break missingId;
      }

      return new ItemLoveBinding((LinearLayout) rootView, cardview1, textview1, textview2);
    }
    // Gives a message such as Missing required view with ID: package:id/textview2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
