/*
 * Holds typed references to the views of the popup_redwine_result layout: a LinearLayout root with
 * text fields chateau, name, nation, output and sugar, a dismiss ShapeButton, an
 * AutoScaleWidthImageView, a tab image and a top_action LinearLayout. inflate builds the layout
 * and passes it to bind. bind resolves all nine children by id or throws naming the first missing
 * one.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.AutoScaleWidthImageView;
import com.hjq.shape.view.ShapeButton;

public final class PopupRedwineResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView chateau;

  @NonNull
  public final ShapeButton dismiss;

  @NonNull
  public final AutoScaleWidthImageView image;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView nation;

  @NonNull
  public final AppCompatTextView output;

  @NonNull
  public final AppCompatTextView sugar;

  /**
   * Found by id beneath the root, not the root itself; the root is kept only in the private
   * rootView.
   */
  @NonNull
  public final LinearLayout topAction;

  private PopupRedwineResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView chateau, @NonNull ShapeButton dismiss,
      @NonNull AutoScaleWidthImageView image, @NonNull ImageView imgTab,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView nation,
      @NonNull AppCompatTextView output, @NonNull AppCompatTextView sugar,
      @NonNull LinearLayout topAction) {
    this.rootView = rootView;
    this.chateau = chateau;
    this.dismiss = dismiss;
    this.image = image;
    this.imgTab = imgTab;
    this.name = name;
    this.nation = nation;
    this.output = output;
    this.sugar = sugar;
    this.topAction = topAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRedwineResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRedwineResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params, and attaching happens below.
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.popup_redwine_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRedwineResultBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order, each assigning id first. If every text view is present but
    // top_action is not, the break leaves id at R.id.top_action and the exception names it.
    missingId: {
      id = R.id.chateau;
      AppCompatTextView chateau = ViewBindings.findChildViewById(rootView, id);
      if (chateau == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ShapeButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.image;
      // The found view is assigned to the custom image type directly, so a view of another class
      // there throws ClassCastException.
      AutoScaleWidthImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nation;
      AppCompatTextView nation = ViewBindings.findChildViewById(rootView, id);
      if (nation == null) {
        break missingId;
      }

      id = R.id.output;
      AppCompatTextView output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      id = R.id.sugar;
      AppCompatTextView sugar = ViewBindings.findChildViewById(rootView, id);
      if (sugar == null) {
        break missingId;
      }

      id = R.id.top_action;
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups succeed, and throws if the root is not
      // a LinearLayout.
      return new PopupRedwineResultBinding((LinearLayout) rootView, chateau, dismiss, image, imgTab,
          name, nation, output, sugar, topAction);
    }
    // Reached only through a break, so id always names a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
