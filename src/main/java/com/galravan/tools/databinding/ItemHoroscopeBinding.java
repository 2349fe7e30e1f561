/*
 * Gives typed access to the card, image and text views in a LinearLayoutCompat row built from
 * item_horoscope. The inflate overloads create the row, attach it to a parent only on request,
 * then delegate to bind. bind resolves each child by ID and throws if any is absent, so a returned
 * object always holds three non-null views.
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

public final class ItemHoroscopeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutCompat, so a view of another class passed to bind fails
   * with ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView name;

  private ItemHoroscopeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no parent-derived layout params, and the row is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row itself; the parent, if given,
    // only supplies layout params. When attachToParent is true, parent must not be null because
    // addView runs on it.
    View root = inflater.inflate(R.layout.item_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHoroscopeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID.
    int id;
    missingId: {
      // Lookups run in field order (cardview, img, name). If cardview is absent, img and name are
      // never searched and the error names cardview. A view found under an ID but of another class
      // fails the typed assignment with ClassCastException.
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, R.id.cardview);
      if (cardview == null) {
        id = R.id.cardview;
        break missingId;
      }

      AppCompatImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }

      AppCompatTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      return new ItemHoroscopeBinding((LinearLayoutCompat) rootView, cardview, img, name);
    }
    // The resource name, for example package:id/img, makes the message readable instead of showing
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
