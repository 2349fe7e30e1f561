/*
 * Gives typed access to the views of the fragment_user layout. Callers either inflate the layout
 * with one of the two inflate methods or pass an already inflated tree to bind. Both paths end in
 * bind, which finds fifteen required children by ID, stops at the first absent one, and otherwise
 * hands them all to the private constructor. The result holds final references to those views and
 * exposes the root through getRoot; it keeps no other state.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout, so a layout whose top element has another type
   * fails in bind with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView MeIv;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout agreement;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final AppCompatTextView loginTv1;

  @NonNull
  public final AppCompatTextView loginTv2;

  @NonNull
  public final AppCompatImageView newSpringImage1;

  @NonNull
  public final LinearLayout safety;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout starQq;

  @NonNull
  public final LinearLayout userCenter;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null; the constructor only stores the references.
   */
  private FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView MeIv,
      @NonNull LinearLayout about, @NonNull LinearLayout agreement, @NonNull MaterialCardView card,
      @NonNull LinearLayout collect, @NonNull TextView copyright, @NonNull LinearLayout feedback,
      @NonNull AppCompatTextView loginTv1, @NonNull AppCompatTextView loginTv2,
      @NonNull AppCompatImageView newSpringImage1, @NonNull LinearLayout safety,
      @NonNull LinearLayout settings, @NonNull LinearLayout share, @NonNull LinearLayout starQq,
      @NonNull LinearLayout userCenter) {
    this.rootView = rootView;
    this.MeIv = MeIv;
    this.about = about;
    this.agreement = agreement;
    this.card = card;
    this.collect = collect;
    this.copyright = copyright;
    this.feedback = feedback;
    this.loginTv1 = loginTv1;
    this.loginTv2 = loginTv2;
    this.newSpringImage1 = newSpringImage1;
    this.safety = safety;
    this.settings = settings;
    this.share = share;
    this.starQq = starQq;
    this.userCenter = userCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes are not resolved against any container;
   * use the three-argument form when the future parent is known.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params; attachment
    // happens by hand below, so the value handed to bind is always the inflated root, never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // Leaving this block is only possible through break, and every break happens with id still
    // holding the ID whose lookup just failed.
    missingId: {
      // The checks run in this fixed order, so when several views are absent the report names the
      // earliest, e.g. with both about and safety missing the message names about.
      id = R.id.MeIv;
      // findChildViewById casts its result to the requested type without checking, so a view of
      // another class under this ID throws ClassCastException here instead of taking the missing
      // path.
      ImageView MeIv = ViewBindings.findChildViewById(rootView, id);
      if (MeIv == null) {
        break missingId;
      }

      id = R.id.about;
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.agreement;
      LinearLayout agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.collect;
      LinearLayout collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.loginTv1;
      AppCompatTextView loginTv1 = ViewBindings.findChildViewById(rootView, id);
      if (loginTv1 == null) {
        break missingId;
      }

      id = R.id.loginTv2;
      AppCompatTextView loginTv2 = ViewBindings.findChildViewById(rootView, id);
      if (loginTv2 == null) {
        break missingId;
      }

      id = R.id.new_spring_image_1;
      AppCompatImageView newSpringImage1 = ViewBindings.findChildViewById(rootView, id);
      if (newSpringImage1 == null) {
        break missingId;
      }

      id = R.id.safety;
      LinearLayout safety = ViewBindings.findChildViewById(rootView, id);
      if (safety == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.starQq;
      LinearLayout starQq = ViewBindings.findChildViewById(rootView, id);
      if (starQq == null) {
        break missingId;
      }

      id = R.id.userCenter;
      LinearLayout userCenter = ViewBindings.findChildViewById(rootView, id);
      if (userCenter == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the root cast is the last point where bind can still fail.
      return new FragmentUserBinding((LinearLayout) rootView, MeIv, about, agreement, card, collect,
          copyright, feedback, loginTv1, loginTv2, newSpringImage1, safety, settings, share,
          starQq, userCenter);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, such as
    // com.galravan.tools:id/about, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
