/*
 * Keeps typed references to the views in activity_level: a LevelView, a toolbar and four
 * TextViews, all found under a CoordinatorLayout root. The inflate overloads load that layout and
 * hand its root to bind. bind checks the six IDs in a fixed order and either throws, naming the
 * first one absent, or builds an instance with every field non-null.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.LevelView;

public final class ActivityLevelBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to CoordinatorLayout, so the layout's top
   * view must be that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvlHorz;

  @NonNull
  public final TextView tvlVertical;

  @NonNull
  public final TextView tvvHorz;

  @NonNull
  public final TextView tvvVertical;

  private ActivityLevelBinding(@NonNull CoordinatorLayout rootView, @NonNull LevelView levelView,
      @NonNull Toolbar toolbar, @NonNull TextView tvlHorz, @NonNull TextView tvlVertical,
      @NonNull TextView tvvHorz, @NonNull TextView tvvVertical) {
    this.rootView = rootView;
    this.levelView = levelView;
    this.toolbar = toolbar;
    this.tvlHorz = tvlHorz;
    this.tvlVertical = tvlVertical;
    this.tvvHorz = tvvHorz;
    this.tvvVertical = tvvVertical;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null, so if levelView is absent, later IDs such as tvv_vertical
      // are never searched.
      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvl_horz;
      TextView tvlHorz = ViewBindings.findChildViewById(rootView, id);
      if (tvlHorz == null) {
        break missingId;
      }

      id = R.id.tvl_vertical;
      TextView tvlVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvlVertical == null) {
        break missingId;
      }

      id = R.id.tvv_horz;
      TextView tvvHorz = ViewBindings.findChildViewById(rootView, id);
      if (tvvHorz == null) {
        break missingId;
      }

      id = R.id.tvv_vertical;
      TextView tvvVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvvVertical == null) {
        break missingId;
      }

      return new ActivityLevelBinding((CoordinatorLayout) rootView, levelView, toolbar, tvlHorz,
          tvlVertical, tvvHorz, tvvVertical);
    }
    // Reached only through a break, with id naming the view that was not found. For example,
    // R.id.tvl_horz gives a message ending in id/tvl_horz.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
