/*
 * Binds the popup_video_episode layout: a LinearLayout root holding the imgTab image, the
 * top_action row and the recycler_episode_grid list. inflate builds the tree and passes it to
 * bind, which finds each child by id and throws naming the first one missing.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class PopupVideoEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final RecyclerView recyclerEpisodeGrid;

  @NonNull
  public final LinearLayout topAction;

  private PopupVideoEpisodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTab,
      @NonNull RecyclerView recyclerEpisodeGrid, @NonNull LinearLayout topAction) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.recyclerEpisodeGrid = recyclerEpisodeGrid;
    this.topAction = topAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false build the tree detached; the caller places getRoot wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's own root rather
    // than parent, and bind receives the right view. Attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_video_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoEpisodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run img_tab, recycler_episode_grid, top_action. id tracks the current lookup, so
      // the message after the break names whichever view was missing first.
      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.recycler_episode_grid;
      RecyclerView recyclerEpisodeGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEpisodeGrid == null) {
        break missingId;
      }

      id = R.id.top_action;
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type throws ClassCastException only after all
      // three children were found.
      return new PopupVideoEpisodeBinding((LinearLayout) rootView, imgTab, recyclerEpisodeGrid,
          topAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
