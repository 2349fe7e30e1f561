/*
 * Binds an item_component_text_widget row: a LinearLayout root holding two text views, two image
 * views and a MaterialRatingBar. The inflate overloads create the view tree from the layout
 * resource and pass its root to bind, and bind can also be called directly on a view inflated
 * elsewhere. It resolves five required children in turn and either returns a binding with all of
 * them set or throws, so a returned instance has no null fields.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemComponentTextWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialRatingBar libraryTintedWideRatingbar;

  @NonNull
  public final AppCompatTextView text;

  private ItemComponentTextWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView desc, @NonNull AppCompatImageView edit,
      @NonNull AppCompatImageView icon, @NonNull MaterialRatingBar libraryTintedWideRatingbar,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.desc = desc;
    this.edit = edit;
    this.icon = icon;
    this.libraryTintedWideRatingbar = libraryTintedWideRatingbar;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComponentTextWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComponentTextWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false; this
    // keeps the inflated root as the returned view, so bind receives the LinearLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.item_component_text_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComponentTextWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The five lookups run in the order desc, edit, icon, library_tinted_wide_ratingbar, text; the
    // first null one ends the block and is the only id reported.
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The field libraryTintedWideRatingbar maps to the resource id written with underscores.
      id = R.id.library_tinted_wide_ratingbar;
      MaterialRatingBar libraryTintedWideRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (libraryTintedWideRatingbar == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemComponentTextWidgetBinding((LinearLayout) rootView, desc, edit, icon,
          libraryTintedWideRatingbar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
