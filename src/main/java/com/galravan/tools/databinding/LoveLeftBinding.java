/*
 * Wraps the love_left layout, whose root is a ConstraintLayout rather than a LinearLayout. It
 * holds a CardView, an image and two text views. inflate creates the root and passes it to bind.
 * bind looks up each child by id in order and throws, naming the first absent id, before any
 * binding is built.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class LoveLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final TextView txLeft;

  @NonNull
  public final TextView txTitle;

  private LoveLeftBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView2,
      @NonNull ImageView imgLeft, @NonNull TextView txLeft, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.imgLeft = imgLeft;
    this.txLeft = txLeft;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoveLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoveLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here. The root is attached solely by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.love_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoveLeftBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Each lookup first stores its id, so a break carries the id of the view that was not found to
    // the code after the block.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.tx_left;
      TextView txLeft = ViewBindings.findChildViewById(rootView, id);
      if (txLeft == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // This is reached only when all four children were found. The cast requires the inflated or
      // supplied root to be a ConstraintLayout, and any other root type throws ClassCastException.
      return new LoveLeftBinding((ConstraintLayout) rootView, cardView2, imgLeft, txLeft, txTitle);
    }
    // Lookups run cardView2, img_left, tx_left, then tx_title. For example, if img_left and
    // tx_title are both absent, the message ends in id/img_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
