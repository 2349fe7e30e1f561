/*
 * Binds a LinearLayout row from item_logo_detect_result to a nested header layout and two text
 * views, name and probability. Both inflate overloads inflate the row, attach it only when asked,
 * and pass it to bind. bind looks up the three children in order and throws on the first absent
 * one. A returned binding therefore has every field set.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class ItemLogoDetectResultBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so any other root class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView probability;

  private ItemLogoDetectResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView probability) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.name = name;
    this.probability = probability;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogoDetectResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the row stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogoDetectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means inflate returns the row itself for bind; the optional parent only
    // shapes layout params. attachToParent true requires a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_logo_detect_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogoDetectResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID.
    int id;
    missingId: {
      // headerLayout is checked first, then name, then probability. If name is missing,
      // probability is not searched and the error names only name. A child of a different class
      // under one of these IDs throws ClassCastException on the typed assignment.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
      if (headerLayout == null) {
        id = R.id.headerLayout;
        break missingId;
      }

      AppCompatTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      AppCompatTextView probability = ViewBindings.findChildViewById(rootView, R.id.probability);
      if (probability == null) {
        id = R.id.probability;
        break missingId;
      }

      return new ItemLogoDetectResultBinding((LinearLayout) rootView, headerLayout, name,
          probability);
    }
    // The full resource name, such as package:id/probability, makes the message point at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
