/*
 * Holds typed references to the views of the item_wallpaper_two layout: its LinearLayout root, a
 * MaterialCardView and an AppCompatImageView. Both inflate overloads build the view tree from the
 * layout resource and pass it to bind, which looks up the two children by ID and either returns a
 * new binding or throws naming the first ID it could not find.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemWallpaperTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final AppCompatImageView tp1;

  private ItemWallpaperTwoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardview1, @NonNull AppCompatImageView tp1) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.tp1 = tp1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters;
    // the addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallpaper_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // For example, if cardview1 is found but tp1 is not, id still holds R.id.tp1 when the block is
    // left, so the message carries the resource name of tp1.
    missingId: {
      id = R.id.cardview1;
      MaterialCardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      id = R.id.tp1;
      AppCompatImageView tp1 = ViewBindings.findChildViewById(rootView, id);
      if (tp1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemWallpaperTwoBinding((LinearLayout) rootView, cardview1, tp1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
