/*
 * Holds typed references to the two RecyclerViews and the toolbar in activity_love_game, under a
 * LinearLayout root. bind finds the three views by ID in a fixed order and throws, naming the
 * first one absent. Only when all three are found does it create the instance through the private
 * constructor.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class ActivityLoveGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * recycler and recycler1 are distinct views with distinct IDs. bind requires both and checks
   * recycler first.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLoveGameBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recycler1, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.recycler1 = recycler1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, the root is added
    // below, and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_love_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler1;
      RecyclerView recycler1 = ViewBindings.findChildViewById(rootView, id);
      if (recycler1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all three lookups, so a top view of another type
      // fails with a ClassCastException, not the missing-view error.
      return new ActivityLoveGameBinding((LinearLayout) rootView, recycler, recycler1, toolbar);
    }
    // For example, if recycler is present but recycler1 is not, id holds R.id.recycler1 and the
    // message ends in id/recycler1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
