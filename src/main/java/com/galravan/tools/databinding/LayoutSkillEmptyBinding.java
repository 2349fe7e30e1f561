/*
 * Wraps the layout_skill_empty layout by its LinearLayout root alone, with no child views held.
 * The inflate overloads end in bind, and the one-argument overload inflates without a parent.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galravan.tools.R;

public final class LayoutSkillEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSkillEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkillEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkillEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. It joins parent only through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_skill_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkillEmptyBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView. A root of another type throws at the cast
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSkillEmptyBinding((LinearLayout) rootView);
  }
}
