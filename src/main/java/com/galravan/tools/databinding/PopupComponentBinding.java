/*
 * Collects typed references for the popup_component layout: a RelativeLayout root and four
 * ShapeLinearLayout children found by id. The inflate overloads produce the tree and defer to
 * bind. bind checks the children in the order accountbLayout, constellationLayout, searchLayout,
 * widgetLayout and builds the binding only when all four exist. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class PopupComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout accountbLayout;

  @NonNull
  public final ShapeLinearLayout constellationLayout;

  /**
   * Assigned the root view itself, so root and getRoot() are one object.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ShapeLinearLayout searchLayout;

  @NonNull
  public final ShapeLinearLayout widgetLayout;

  private PopupComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout accountbLayout,
      @NonNull ShapeLinearLayout constellationLayout, @NonNull RelativeLayout root,
      @NonNull ShapeLinearLayout searchLayout, @NonNull ShapeLinearLayout widgetLayout) {
    this.rootView = rootView;
    this.accountbLayout = accountbLayout;
    this.constellationLayout = constellationLayout;
    this.root = root;
    this.searchLayout = searchLayout;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the new root gets no layout parameters from a container and is
    // returned detached from any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.accountbLayout;
      ShapeLinearLayout accountbLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountbLayout == null) {
        break missingId;
      }

      id = R.id.constellationLayout;
      ShapeLinearLayout constellationLayout = ViewBindings.findChildViewById(rootView, id);
      if (constellationLayout == null) {
        break missingId;
      }

      // The cast sits between lookups but depends on no id. If the root is not a RelativeLayout,
      // ClassCastException is thrown and searchLayout and widgetLayout are never searched.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.searchLayout;
      ShapeLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.widgetLayout;
      ShapeLinearLayout widgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayout == null) {
        break missingId;
      }

      return new PopupComponentBinding((RelativeLayout) rootView, accountbLayout,
          constellationLayout, root, searchLayout, widgetLayout);
    }
    // For example, with accountbLayout and constellationLayout present but searchLayout missing,
    // id holds R.id.searchLayout at the break and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
