/*
 * Binds the window_history layout to its single RecyclerView. inflate builds the tree detached,
 * optionally adds it to the parent, and hands the root to bind. bind requires the list child and
 * throws a NullPointerException naming the id when it is absent. The root is cast to LinearLayout.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class WindowHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView windowRecycleView;

  private WindowHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView windowRecycleView) {
    this.rootView = rootView;
    this.windowRecycleView = windowRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.window_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before the lookup, so the exception names windowRecycleView when that child is
    // missing.
    missingId: {
      id = R.id.windowRecycleView;
      RecyclerView windowRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (windowRecycleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new WindowHistoryBinding((LinearLayout) rootView, windowRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
