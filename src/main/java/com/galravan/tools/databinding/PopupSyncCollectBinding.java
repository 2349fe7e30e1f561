/*
 * Binds the popup_sync_collect layout, a LinearLayout root holding a RecyclerView and a sync
 * ShapeButton. inflate builds the view tree, and bind looks up the two children by ID.
 * Construction happens only when both are present. A missing child causes a NullPointerException
 * that names its resource ID.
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
import com.hjq.shape.view.ShapeButton;

public final class PopupSyncCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeButton sync;

  private PopupSyncCollectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull RecyclerView rv, @NonNull ShapeButton sync) {
    this.rootView = rootView;
    this.root = root;
    this.rv = rv;
    this.sync = sync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSyncCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater for layout parameters without attaching, then calls addView
   * itself when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static PopupSyncCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_sync_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSyncCollectBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its ID can be reported.
    int id;
    missingId: {
      // The cast runs before either lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when rv or sync is also missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sync;
      ShapeButton sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      return new PopupSyncCollectBinding((LinearLayout) rootView, root, rv, sync);
    }
    // id is R.id.rv if the RecyclerView is absent, or R.id.sync if only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
