/*
 * Binds the popup_currency_result layout to typed fields: a LinearLayout root and eight children.
 * Among them are text views for code, denomination, name and year, an AutoScaleWidthImageView and
 * a ShapeButton. Each inflate overload builds the tree and finishes in bind, which looks the
 * children up one after another. The private constructor runs only after every lookup succeeds; a
 * failed lookup ends the method with a NullPointerException carrying the resource name of that
 * view's id.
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

public final class PopupCurrencyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final AppCompatTextView denomination;

  @NonNull
  public final ShapeButton dismiss;

  @NonNull
  public final AutoScaleWidthImageView image;

  /**
   * Bound from the img_tab id, whose underscore form differs from the field name; renaming either
   * side must keep the lookup in step.
   */
  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Found with the top_action id; this LinearLayout is a child view found by lookup, not the root.
   */
  @NonNull
  public final LinearLayout topAction;

  @NonNull
  public final AppCompatTextView year;

  private PopupCurrencyResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView code, @NonNull AppCompatTextView denomination,
      @NonNull ShapeButton dismiss, @NonNull AutoScaleWidthImageView image,
      @NonNull ImageView imgTab, @NonNull AppCompatTextView name,
      @NonNull LinearLayout topAction, @NonNull AppCompatTextView year) {
    this.rootView = rootView;
    this.code = code;
    this.denomination = denomination;
    this.dismiss = dismiss;
    this.image = image;
    this.imgTab = imgTab;
    this.name = name;
    this.topAction = topAction;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCurrencyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCurrencyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only shapes layout parameters. Attachment happens in the next
    // step, where a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.popup_currency_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCurrencyResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Eight lookups run in a fixed order. For example, if only year is missing, the first seven
    // succeed, id ends as R.id.year, and the exception names it.
    missingId: {
      id = R.id.code;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.denomination;
      AppCompatTextView denomination = ViewBindings.findChildViewById(rootView, id);
      if (denomination == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ShapeButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.image;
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

      id = R.id.top_action;
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      id = R.id.year;
      AppCompatTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // This binding has no separate root field, so the root is reachable only through getRoot().
      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new PopupCurrencyResultBinding((LinearLayout) rootView, code, denomination, dismiss,
          image, imgTab, name, topAction, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
