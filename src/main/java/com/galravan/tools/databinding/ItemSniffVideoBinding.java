/*
 * Wraps the item_sniff_video layout, a MaterialCardView root with six required children: content
 * and size chips, an icon card, a play card, an image and a name text. The inflate overloads
 * inflate the layout detached, attach it by hand on request, and pass the root to bind. bind
 * resolves the six ids in order and builds the binding only once all are present. The first id not
 * found stops the search and is named in the thrown exception. Because the fields are final, a
 * binding keeps the views from one root.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class ItemSniffVideoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip content;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final MaterialCardView playCard;

  @NonNull
  public final Chip size;

  private ItemSniffVideoBinding(@NonNull MaterialCardView rootView, @NonNull Chip content,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView name, @NonNull MaterialCardView playCard, @NonNull Chip size) {
    this.rootView = rootView;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.name = name;
    this.playCard = playCard;
    this.size = size;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSniffVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSniffVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added to parent here, and
    // a null parent would throw at addView.
    View root = inflater.inflate(R.layout.item_sniff_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSniffVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run content, icon_card, image, name, play_card, size. With play_card and size both
    // absent, only play_card is reported, since the search stops at the first miss.
    missingId: {
      id = R.id.content;
      Chip content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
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

      // play_card is required like the other children. A layout without it fails bind even if all
      // other views exist.
      id = R.id.play_card;
      MaterialCardView playCard = ViewBindings.findChildViewById(rootView, id);
      if (playCard == null) {
        break missingId;
      }

      id = R.id.size;
      Chip size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-MaterialCardView root throws ClassCastException.
      return new ItemSniffVideoBinding((MaterialCardView) rootView, content, iconCard, image, name,
          playCard, size);
    }
    // Converts the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
