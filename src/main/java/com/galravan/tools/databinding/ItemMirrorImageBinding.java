/*
 * Binds a ShapeLinearLayout row from item_mirror_image to an icon and two text views, subtitle and
 * title. Creation flows from either inflate overload, which inflates and optionally attaches the
 * row, into bind. bind finds the three children in order and throws, naming the first absent ID,
 * before any binding is built. Fields are final and always non-null once constructed.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemMirrorImageBinding implements ViewBinding {
  /**
   * bind casts the given root to ShapeLinearLayout, so a view of any other class throws
   * ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemMirrorImageBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMirrorImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the row detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMirrorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row, not the parent, as the result passed to bind. addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_mirror_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMirrorImageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID.
    int id;
    missingId: {
      // Checked in the order icon, subtitle, title, which is not the field declaration order. A
      // missing icon stops the search, so subtitle and title are not examined. A child of another
      // class under these IDs throws ClassCastException.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        id = R.id.subtitle;
        break missingId;
      }

      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new ItemMirrorImageBinding((ShapeLinearLayout) rootView, icon, subtitle, title);
    }
    // Resolves the ID to a full name, such as package:id/title, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
