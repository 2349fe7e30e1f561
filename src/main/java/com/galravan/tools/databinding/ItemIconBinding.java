/*
 * Binds a LinearLayout row from item_icon to a card, an SVGImageView from the AndroidSVG library
 * and a label. Creation goes through one path: either inflate overload inflates the row,
 * optionally attaches it, then calls bind. bind resolves the three children in order and throws if
 * any is absent. A returned binding therefore never has a null field.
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

import com.caverock.androidsvg.SVGImageView;
import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemIconBinding implements ViewBinding {
  /**
   * bind casts the supplied view to LinearLayout, so binding a view of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final SVGImageView img;

  @NonNull
  public final TextView txt;

  private ItemIconBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardview1,
      @NonNull SVGImageView img, @NonNull TextView txt) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.img = img;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the row is returned on its own, without layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row as the return value so bind receives it. The
    // parent only shapes the layout params unless attachToParent asks for addView, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID.
    int id;
    missingId: {
      // Order decides the report: if cardview1 is missing, img and txt are not searched. A child
      // whose class differs from the declared type, for example a plain ImageView under img,
      // throws ClassCastException on assignment.
      MaterialCardView cardview1 = ViewBindings.findChildViewById(rootView, R.id.cardview1);
      if (cardview1 == null) {
        id = R.id.cardview1;
        break missingId;
      }

      SVGImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }

      TextView txt = ViewBindings.findChildViewById(rootView, R.id.txt);
      if (txt == null) {
        id = R.id.txt;
        break missingId;
      }

      return new ItemIconBinding((LinearLayout) rootView, cardview1, img, txt);
    }
    // Converts the ID to a name such as package:id/txt, so the thrown message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
