/*
 * Wraps the layout_reminder_aqua_add layout as a LinearLayout root with no child views held. Both
 * inflate overloads end in bind, and the one-argument form passes a null parent and no attaching.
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

public final class LayoutReminderAquaAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutReminderAquaAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReminderAquaAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReminderAquaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterward lets parent supply layout params
    // while the caller chooses whether to attach. Passing attachToParent true requires a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.layout_reminder_aqua_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReminderAquaAddBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView. A root that is not a LinearLayout fails
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutReminderAquaAddBinding((LinearLayout) rootView);
  }
}
