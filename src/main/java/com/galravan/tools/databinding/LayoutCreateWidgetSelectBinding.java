/*
 * Binds the views of the select widget layout: the required-marker image, the spinner and the
 * title text inside a LinearLayout root. inflate turns the layout resource into a view tree and
 * passes its root to bind, which looks up each child by ID and returns one holder with final
 * fields. If any child is missing, bind throws a NullPointerException that names the first absent
 * ID.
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
import com.belnofen.chatgpt.ui.widget.CreateMaterialSpinner;

public final class LayoutCreateWidgetSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView required;

  @NonNull
  public final CreateMaterialSpinner spinner;

  @NonNull
  public final AppCompatTextView title;

  private LayoutCreateWidgetSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView required, @NonNull CreateMaterialSpinner spinner,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.required = required;
    this.spinner = spinner;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWidgetSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateWidgetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching is done by addView
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_create_widget_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWidgetSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order required, spinner, title. For example, if spinner alone is absent,
    // required is found, the spinner lookup breaks out, and the error names spinner.
    missingId: {
      id = R.id.required;
      AppCompatImageView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The generic lookup casts at this assignment, so a view with this ID of another class
      // throws ClassCastException here instead of reaching the missing-ID error.
      CreateMaterialSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new LayoutCreateWidgetSelectBinding((LinearLayout) rootView, required, spinner, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
