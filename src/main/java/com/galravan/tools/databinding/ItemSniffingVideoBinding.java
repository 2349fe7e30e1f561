/*
 * Wraps the item_sniffing_video layout, a LinearLayoutCompat root holding a required card view and
 * the name and size text views. Each inflate overload inflates without attaching, adds the root to
 * the parent on request, and hands it to bind. bind looks the three children up in order and
 * constructs the binding only if all exist. Otherwise it throws with the resource name of the
 * first one not found.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSniffingVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView size;

  private ItemSniffingVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView size) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.name = name;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSniffingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the returned root detached, so the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSniffingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Adding happens here when attachToParent is true, and a
    // null parent then throws at addView.
    View root = inflater.inflate(R.layout.item_sniffing_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSniffingVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Children are checked as cardview, name, size. If only size is missing, the first two lookups
    // succeed and size is named.
    missingId: {
      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // rootView is cast to LinearLayoutCompat, so any other root type throws ClassCastException.
      return new ItemSniffingVideoBinding((LinearLayoutCompat) rootView, cardview, name, size);
    }
    // id still holds the lookup that failed, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
