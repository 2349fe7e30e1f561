/*
 * Ties the LinearLayout row built from item_history to its three child views, so callers read them
 * as fields instead of looking them up again. Both inflate methods build the row from the layout
 * and pass it to bind. bind finds each required child, or fails at once and names the missing ID.
 * bind can also be called on a row that already exists. The object only holds these fixed
 * references.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class ItemHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View historyLine;

  @NonNull
  public final TextView historyPackageName;

  @NonNull
  public final TextView historyWindowName;

  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull View historyLine,
      @NonNull TextView historyPackageName, @NonNull TextView historyWindowName) {
    this.rootView = rootView;
    this.historyLine = historyLine;
    this.historyPackageName = historyPackageName;
    this.historyWindowName = historyWindowName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and is left detached; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never attaching here lets the inflater build the root's layout params
    // from the parent while still returning the row itself, not the parent, for bind. parent must
    // be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID.
    int id;
    missingId: {
      View historyLine = ViewBindings.findChildViewById(rootView, R.id.historyLine);
      if (historyLine == null) {
        id = R.id.historyLine;
        break missingId;
      }

      TextView historyPackageName = ViewBindings.findChildViewById(rootView, R.id.historyPackageName);
      if (historyPackageName == null) {
        id = R.id.historyPackageName;
        break missingId;
      }

      TextView historyWindowName = ViewBindings.findChildViewById(rootView, R.id.historyWindowName);
      if (historyWindowName == null) {
        id = R.id.historyWindowName;
        break missingId;
      }

      return new ItemHistoryBinding((LinearLayout) rootView, historyLine, historyPackageName,
          historyWindowName);
    }
    // Turns the numeric ID into its full resource name, such as package:id/historyPackageName.
    // Only the first missing view is reported, because the later lookups were skipped by the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
