/*
 * Binds the voice_xfc layout to typed references for its two cards, its list, its button and its
 * icon, so callers can reach those views without looking them up by id. Both inflate overloads
 * build the view tree and then pass its root to bind. bind looks up every required child in a
 * fixed order and builds the binding only when all five are found. If any is absent it throws a
 * NullPointerException naming that id's resource. The layout's root must be a LinearLayout,
 * because bind casts to it.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class VoiceXfcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialButton shut;

  @NonNull
  public final ImageView voiceIcon;

  /**
   * Private, so instances come only from bind, which has already checked that all five views
   * exist.
   */
  private VoiceXfcBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView card1,
      @NonNull MaterialCardView card2, @NonNull RecyclerView rv, @NonNull MaterialButton shut,
      @NonNull ImageView voiceIcon) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.rv = rv;
    this.shut = shut;
    this.voiceIcon = voiceIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceXfcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root view is returned detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceXfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards, so bind runs
    // on the inflated root itself. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.voice_xfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceXfcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so on break the id names the first missing view.
    // For example, if card1 is found but card2 is not, id holds R.id.card2 and the message names
    // card2.
    missingId: {
      id = R.id.card1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.shut;
      MaterialButton shut = ViewBindings.findChildViewById(rootView, id);
      if (shut == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new VoiceXfcBinding((LinearLayout) rootView, card1, card2, rv, shut, voiceIcon);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
