/*
 * Binds the proportion layout: a LinearLayout root containing five MaterialCardViews, the
 * LinearLayout linear1 and five text views. bind first casts the root. It then checks eleven
 * children in the order cardview1 to cardview5, linear1, then textview1 to textview5. It either
 * builds an instance with all of them or throws naming the first missing id. Linear and getRoot
 * both return the same object as rootView.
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

public final class ProportionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set in bind by casting the root; it is not found by id.
   */
  @NonNull
  public final LinearLayout Linear;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final MaterialCardView cardview2;

  @NonNull
  public final MaterialCardView cardview3;

  @NonNull
  public final MaterialCardView cardview4;

  @NonNull
  public final MaterialCardView cardview5;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview4;

  @NonNull
  public final TextView textview5;

  private ProportionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Linear,
      @NonNull MaterialCardView cardview1, @NonNull MaterialCardView cardview2,
      @NonNull MaterialCardView cardview3, @NonNull MaterialCardView cardview4,
      @NonNull MaterialCardView cardview5, @NonNull LinearLayout linear1,
      @NonNull TextView textview1, @NonNull TextView textview2, @NonNull TextView textview3,
      @NonNull TextView textview4, @NonNull TextView textview5) {
    this.rootView = rootView;
    this.Linear = Linear;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.cardview3 = cardview3;
    this.cardview4 = cardview4;
    this.cardview5 = cardview5;
    this.linear1 = linear1;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.textview5 = textview5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProportionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned tree stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProportionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater returning the layout root instead of parent, which is what
    // bind expects. When attachToParent is true the root is added below, so parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.proportion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProportionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that is not a LinearLayout throws
      // ClassCastException before any lookup, and id is never read on that path.
      LinearLayout Linear = (LinearLayout) rootView;

      // Each lookup sets id first and breaks out on null. For example, with cardview3 and
      // textview2 both absent, the exception names cardview3, the first one checked.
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

      id = R.id.cardview3;
      MaterialCardView cardview3 = ViewBindings.findChildViewById(rootView, id);
      if (cardview3 == null) {
        break missingId;
      }

      id = R.id.cardview4;
      MaterialCardView cardview4 = ViewBindings.findChildViewById(rootView, id);
      if (cardview4 == null) {
        break missingId;
      }

      id = R.id.cardview5;
      MaterialCardView cardview5 = ViewBindings.findChildViewById(rootView, id);
      if (cardview5 == null) {
        break missingId;
      }

      // Unlike Linear, linear1 is looked up by id like the cards, so it must be a descendant of
      // the root, not the root itself.
      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textview3 = ViewBindings.findChildViewById(rootView, id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.textview4;
      TextView textview4 = ViewBindings.findChildViewById(rootView, id);
      if (textview4 == null) {
        break missingId;
      }

      id = R.id.textview5;
      TextView textview5 = ViewBindings.findChildViewById(rootView, id);
      if (textview5 == null) {
        break missingId;
      }

      // Arguments follow the constructor order, and rootView and Linear receive the same
      // LinearLayout.
      return new ProportionBinding((LinearLayout) rootView, Linear, cardview1, cardview2, cardview3,
          cardview4, cardview5, linear1, textview1, textview2, textview3, textview4, textview5);
    }
    // Built from id as the failed lookup left it, using the resource name rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
