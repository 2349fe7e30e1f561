/*
 * Wraps the item_sniff_audio layout, a MaterialCardView root with five required children: the
 * content and size chips, an inner icon card, an image and a name text. Both inflate overloads
 * inflate the layout detached, add it to the parent if asked, and pass the root to bind. bind
 * looks the children up in a fixed order and constructs the binding only after all five are found.
 * The first absent child ends the search and becomes the error. Fields are final and set once, so
 * a binding keeps the views it was built from.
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

public final class ItemSniffAudioBinding implements ViewBinding {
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

  private ItemSniffAudioBinding(@NonNull MaterialCardView rootView, @NonNull Chip content,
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
  public static ItemSniffAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that belongs to no parent. The caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSniffAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation. The manual addView below runs only when attachToParent
    // is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sniff_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSniffAudioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of the lookups decides the error. With both image and size missing, the search
    // stops at image, and only image is reported.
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

      // The cast applies to the root itself. Binding a view that is not a MaterialCardView throws
      // ClassCastException, not the missing-view error.
      return new ItemSniffAudioBinding((MaterialCardView) rootView, content, iconCard, image, name,
          size);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
