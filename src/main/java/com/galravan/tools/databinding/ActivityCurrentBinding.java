/*
 * Holds the root LinearLayout and the two SwitchCompat views of activity_current. inflate builds
 * the tree, and bind looks up each switch by id, accessibility switch first. bind constructs an
 * instance only when both switches exist, and otherwise throws with the missing id's name.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shafa.ktools.R;

/**
 * Binds the two switches of activity_current. The layout is named through com.galravan.tools.R,
 * while the ids in bind resolve through the imported R, so both must refer to the same ids.
 */
public final class ActivityCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat accessibilitySwitch;

  @NonNull
  public final SwitchCompat windowSwitch;

  private ActivityCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat accessibilitySwitch, @NonNull SwitchCompat windowSwitch) {
    this.rootView = rootView;
    this.accessibilitySwitch = accessibilitySwitch;
    this.windowSwitch = windowSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified, because the simple name R in this file refers to the imported class.
    View root = inflater.inflate(com.galravan.tools.R.layout.activity_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh root is bound whether or not it was attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the switch that was not
      // found.
      id = R.id.accessibilitySwitch;
      SwitchCompat accessibilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (accessibilitySwitch == null) {
        break missingId;
      }

      id = R.id.windowSwitch;
      SwitchCompat windowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (windowSwitch == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCurrentBinding((LinearLayout) rootView, accessibilitySwitch, windowSwitch);
    }
    // If both switches are absent, id still holds R.id.accessibilitySwitch, so that is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
