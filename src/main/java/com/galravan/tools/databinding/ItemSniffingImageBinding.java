/*
 * Wraps the item_sniffing_image layout, a LinearLayoutCompat root with three required children: a
 * card view, an image and a name text. The inflate overloads inflate the layout unattached, add it
 * to the parent when asked, and delegate to bind. bind searches for the children in a fixed order
 * and creates the binding only when none is missing. The first missing child ends the search and
 * is named in a NullPointerException.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSniffingImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  private ItemSniffingImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSniffingImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root comes back detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSniffingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false. The view is added by hand when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_sniffing_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSniffingImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go cardview, image, name. If image is absent, the search stops there and name is
    // never checked.
    missingId: {
      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast directly. A root that is not a LinearLayoutCompat throws
      // ClassCastException.
      return new ItemSniffingImageBinding((LinearLayoutCompat) rootView, cardview, image, name);
    }
    // Builds the error from the resource name of whichever id was being searched when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
