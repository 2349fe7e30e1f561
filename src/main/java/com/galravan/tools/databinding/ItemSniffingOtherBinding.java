/*
 * Wraps the item_sniffing_other layout, a LinearLayoutCompat root with a required card view and
 * two required text views, name and size. Both inflate overloads inflate the layout detached,
 * attach it manually if requested, and pass the root to bind. bind resolves the three ids in
 * sequence and returns a binding only when each is found. On the first miss it throws, naming that
 * id.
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

public final class ItemSniffingOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView size;

  private ItemSniffingOtherBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ItemSniffingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSniffingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The manual add below runs for attachToParent true and fails if
    // parent is null.
    View root = inflater.inflate(R.layout.item_sniffing_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSniffingOtherBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The search order is cardview, name, size. With cardview missing, neither text view is looked
    // up, and cardview alone is reported.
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

      // The root is cast, not searched. A root of another type throws ClassCastException rather
      // than the missing-view error.
      return new ItemSniffingOtherBinding((LinearLayoutCompat) rootView, cardview, name, size);
    }
    // The id kept at the failed lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
