/*
 * Provides typed references to the item_advanced_general_detect_result layout: a LinearLayout, two
 * AppCompatTextViews and a framework ProgressBar under a LinearLayout root. Every instance is
 * created in bind, called either directly or after inflate. bind refuses to build the object
 * unless all four children exist.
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

public final class ItemAdvancedGeneralDetectResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatTextView name;

  /**
   * This is android.widget.ProgressBar; if the view under this ID has an unrelated class, bind
   * throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView score;

  private ItemAdvancedGeneralDetectResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull AppCompatTextView name,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView score) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.name = name;
    this.progress = progress;
    this.score = score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvancedGeneralDetectResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvancedGeneralDetectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding by hand afterwards keeps the returned
    // binding's root the inflated item, and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_advanced_general_detect_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvancedGeneralDetectResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // id is set before each lookup so that after a break it names the missing view, e.g. score
    // when headerLayout, name and progress were all found.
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

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ItemAdvancedGeneralDetectResultBinding((LinearLayout) rootView, headerLayout, name,
          progress, score);
    }
    // Only reached by break; the message carries the resource name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
