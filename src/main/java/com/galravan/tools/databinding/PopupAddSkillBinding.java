/*
 * Binds the popup_add_skill layout: a RelativeLayout root holding text views, image views, two
 * divider views, two inner LinearLayouts and a star count, fourteen required references in all
 * besides the root. inflate loads the layout and passes it to bind. bind looks up each child by id
 * in field order, takes the root by cast, and builds the instance once every lookup has returned
 * non-null. The first lookup that returns null stops it with a NullPointerException naming that
 * id.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.view.ShapeTextView;

public final class PopupAddSkillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView add;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView dismiss;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * line is a ShapeTextView while line2 is typed as a plain View. Only View methods are available
   * on line2 without a cast.
   */
  @NonNull
  public final ShapeTextView line;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView open;

  /**
   * Same object as rootView, stored again as a public field.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView source;

  @NonNull
  public final AppCompatImageView starIcon;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final AppCompatTextView starNumber;

  @NonNull
  public final TextView time;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Fifteen arguments, several of the same type (AppCompatTextView, TextView, LinearLayout), so
   * the order in bind's call must match this list or fields get swapped without a compile error.
   */
  private PopupAddSkillBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView add,
      @NonNull AppCompatTextView desc, @NonNull AppCompatImageView dismiss,
      @NonNull LinearLayout infoLayout, @NonNull ShapeTextView line, @NonNull View line2,
      @NonNull AppCompatTextView open, @NonNull RelativeLayout root, @NonNull TextView source,
      @NonNull AppCompatImageView starIcon, @NonNull LinearLayout starLayout,
      @NonNull AppCompatTextView starNumber, @NonNull TextView time,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.add = add;
    this.desc = desc;
    this.dismiss = dismiss;
    this.infoLayout = infoLayout;
    this.line = line;
    this.line2 = line2;
    this.open = open;
    this.root = root;
    this.source = source;
    this.starIcon = starIcon;
    this.starLayout = starLayout;
    this.starNumber = starNumber;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below performs the attach and fails if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.popup_add_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddSkillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: add, desc, dismiss, infoLayout, line, line2, open, then source,
      // starIcon, starLayout, starNumber, time, title. For example, with open present but source
      // absent, the message names source.
      AppCompatTextView add = ViewBindings.findChildViewById(rootView, R.id.add);
      if (add == null) {
        id = R.id.add;
        break missingId;
      }

      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        id = R.id.desc;
        break missingId;
      }

      AppCompatImageView dismiss = ViewBindings.findChildViewById(rootView, R.id.dismiss);
      if (dismiss == null) {
        id = R.id.dismiss;
        break missingId;
      }

      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, R.id.infoLayout);
      if (infoLayout == null) {
        id = R.id.infoLayout;
        break missingId;
      }

      ShapeTextView line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
      if (line2 == null) {
        id = R.id.line2;
        break missingId;
      }

      AppCompatTextView open = ViewBindings.findChildViewById(rootView, R.id.open);
      if (open == null) {
        id = R.id.open;
        break missingId;
      }

      // The cast sits between the open and source lookups. A root that is not a RelativeLayout
      // throws ClassCastException here, after the first seven lookups pass and before the rest are
      // checked.
      RelativeLayout root = (RelativeLayout) rootView;

      TextView source = ViewBindings.findChildViewById(rootView, R.id.source);
      if (source == null) {
        id = R.id.source;
        break missingId;
      }

      AppCompatImageView starIcon = ViewBindings.findChildViewById(rootView, R.id.starIcon);
      if (starIcon == null) {
        id = R.id.starIcon;
        break missingId;
      }

      LinearLayout starLayout = ViewBindings.findChildViewById(rootView, R.id.starLayout);
      if (starLayout == null) {
        id = R.id.starLayout;
        break missingId;
      }

      AppCompatTextView starNumber = ViewBindings.findChildViewById(rootView, R.id.starNumber);
      if (starNumber == null) {
        id = R.id.starNumber;
        break missingId;
      }

      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }

      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // rootView and root are passed as the same object, once for getRoot and once for the public
      // field.
      return new PopupAddSkillBinding((RelativeLayout) rootView, add, desc, dismiss, infoLayout, line, line2, open, root, source, starIcon, starLayout, starNumber, time, title);
    }
    // getResourceName turns the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
