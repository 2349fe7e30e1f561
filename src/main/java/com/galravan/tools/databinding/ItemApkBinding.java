/*
 * Binds the item_apk layout to ten public view fields: its LinearLayout root, two
 * MaterialCardViews, an ImageView, three nested LinearLayouts and three TextViews. Inflation goes
 * through bind, which takes the root itself by cast and finds the other nine views by ID. It fails
 * with a NullPointerException naming the first ID not present. Because Linear and the private root
 * field refer to the same object, changes made through either affect one view.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemApkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, obtained by casting the root in bind rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout Linear;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final MaterialCardView cardview2;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final TextView packagename;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView song;

  /**
   * Private; bind passes the root twice, once as rootView and once as Linear.
   */
  private ItemApkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Linear,
      @NonNull MaterialCardView cardview1, @NonNull MaterialCardView cardview2,
      @NonNull ImageView imgIcon, @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
      @NonNull LinearLayout linear3, @NonNull TextView packagename, @NonNull TextView size,
      @NonNull TextView song) {
    this.rootView = rootView;
    this.Linear = Linear;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.imgIcon = imgIcon;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.packagename = packagename;
    this.size = size;
    this.song = song;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here and addView below does the attaching, so bind always gets the item
    // root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      // findChildViewById searches only the descendants of the view passed in, so the root is
      // taken by casting it; this step cannot break, and a root of another type throws
      // ClassCastException instead.
      LinearLayout Linear = (LinearLayout) rootView;

      // From here on, lookups run in a fixed order, so with cardview2 and song both absent the
      // exception names cardview2.
      id = R.id.cardview1;
      MaterialCardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      id = R.id.cardview2;
      MaterialCardView cardview2 = ViewBindings.findChildViewById(rootView, id);
      if (cardview2 == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.packagename;
      TextView packagename = ViewBindings.findChildViewById(rootView, id);
      if (packagename == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.song;
      TextView song = ViewBindings.findChildViewById(rootView, id);
      if (song == null) {
        break missingId;
      }

      // Every lookup returned non-null; rootView and Linear end up as the same object.
      return new ItemApkBinding((LinearLayout) rootView, Linear, cardview1, cardview2, imgIcon,
          linear1, linear2, linear3, packagename, size, song);
    }
    // The ID left in id by the break is resolved to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
