/*
 * Wraps the item_sniff_image layout, a MaterialCardView root holding five required children:
 * content and size chips, an icon card, an image and a name text. Both inflate paths inflate the
 * layout without attaching, optionally add the root to the given parent, and then call bind. bind
 * resolves each child in a fixed sequence and creates the binding only when every lookup succeeds.
 * On the first miss it throws, naming that id's resource. All fields are final, so the references
 * are fixed for the binding's life.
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

public final class ItemSniffImageBinding implements ViewBinding {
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
  public final Chip size;

  private ItemSniffImageBinding(@NonNull MaterialCardView rootView, @NonNull Chip content,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView name, @NonNull Chip size) {
    this.rootView = rootView;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.name = name;
    this.size = size;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSniffImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is detached and not sized by any parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSniffImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. It is added here only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sniff_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSniffImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each failed lookup breaks out with id still set to the view being searched for. If content
    // is found but icon_card is not, the message names icon_card.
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

      id = R.id.size;
      Chip size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The root is cast instead of found. A root of another type throws ClassCastException before
      // any binding exists.
      return new ItemSniffImageBinding((MaterialCardView) rootView, content, iconCard, image, name,
          size);
    }
    // The id that ended the search is turned into its full resource name here, then thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
