/*
 * Wraps an inflated item_cat_detect_result layout and gives typed references to its header
 * LinearLayout, its progress bar and three text views: name, score and year. The two inflate
 * overloads build the view tree and pass its root to bind, and bind can also be called on a view
 * inflated elsewhere. bind returns a binding only when all five required children are found, and
 * throws otherwise, so the public fields of a returned instance are never null.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class ItemCatDetectResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final AppCompatTextView year;

  private ItemCatDetectResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull AppCompatTextView name,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView score,
      @NonNull AppCompatTextView year) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.name = name;
    this.progress = progress;
    this.score = score;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatDetectResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root comes
    // back detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatDetectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflated root reaches bind
    // rather than the parent; the parent only supplies layout params, and attaching is done by
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cat_detect_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatDetectResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so only that id is
    // reported; if name and year are both absent, the message names name.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.score;
      AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.year;
      AppCompatTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported as
      // NullPointerException before a root that is not a LinearLayout fails with
      // ClassCastException.
      return new ItemCatDetectResultBinding((LinearLayout) rootView, headerLayout, name, progress,
          score, year);
    }
    // getResourceName turns the int id into its package-qualified resource name, so the message
    // names the view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
