/*
 * Wraps the layout_scan_apk_empty_view layout. Only its LinearLayout root is kept, with no child
 * views held. The inflate overloads funnel into bind, and the short one uses no parent and no
 * attaching.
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

public final class LayoutScanApkEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutScanApkEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanApkEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanApkEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attaching happens only through the addView below, so
    // attachToParent true needs a non-null parent. The parent, even when not attached to, still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_scan_apk_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanApkEmptyViewBinding bind(@NonNull View rootView) {
    // Null is rejected before the cast. A root of another view type throws ClassCastException
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutScanApkEmptyViewBinding((LinearLayout) rootView);
  }
}
