/*
 * Gives typed access to the dialog_music_lrc layout, rooted at a LinearLayoutCompat with an image
 * view, a MaterialCardView, a nested LinearLayoutCompat, an LrcView, a seek bar and a title text
 * view. inflate and bind work as a pair: inflate produces the view tree, and bind finds the six
 * children by ID in order. bind builds the binding only when none is missing and otherwise throws
 * a NullPointerException with the missing resource's name.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;

import me.wcy.lrcview.LrcView;

public final class DialogMusicLrcBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat because bind casts the root to it; the nested LinearLayoutCompat is
   * held separately in linear.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The field iconCard maps to the resource ID icon_card, as the lookup in bind shows.
   */
  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final LrcView lrcview;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatTextView title;

  private DialogMusicLrcBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icon, @NonNull MaterialCardView iconCard,
      @NonNull LinearLayoutCompat linear, @NonNull LrcView lrcview,
      @NonNull AppCompatSeekBar seekbar, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconCard = iconCard;
    this.linear = linear;
    this.lrcview = lrcview;
    this.seekbar = seekbar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicLrcBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicLrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent when one is given, but the inflater does not attach
    // it.
    View root = inflater.inflate(R.layout.dialog_music_lrc, parent, false);
    if (attachToParent) {
      // parent must be non-null for this call to work.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicLrcBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // id is reassigned before every lookup so that the error path after the block can name
    // whichever lookup failed.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.lrcview;
      LrcView lrcview = ViewBindings.findChildViewById(rootView, id);
      if (lrcview == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six children exist; the root must be a LinearLayoutCompat for this cast.
      return new DialogMusicLrcBinding((LinearLayoutCompat) rootView, icon, iconCard, linear,
          lrcview, seekbar, title);
    }
    // Worked case: if lrcview is absent, icon, icon_card and linear have already been found,
    // seekbar and title are not searched, and the message ends with lrcview's package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
