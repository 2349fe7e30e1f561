/*
 * Binds the views of the checkbox widget layout. inflate turns the layout resource into a view
 * tree and hands its root to bind. bind finds the FlowLayout, the required-marker image and the
 * title text by ID and keeps them, with the LinearLayout root, in final fields. Code that already
 * holds the view tree can call bind directly. A missing child stops binding with a
 * NullPointerException that names the absent ID, so no binding is ever returned with a null field.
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
import com.nex3z.flowlayout.FlowLayout;

public final class LayoutCreateWidgetCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final AppCompatImageView required;

  @NonNull
  public final AppCompatTextView title;

  private LayoutCreateWidgetCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull AppCompatImageView required,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.required = required;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWidgetCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateWidgetCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params built from the
    // parent while the attaching is left to addView below. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_create_widget_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWidgetCheckboxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order flowLayout, required, title. The first null breaks past the return,
    // so the error names only the first missing ID. For example, if required and title are both
    // absent, the message names required.
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.required;
      AppCompatImageView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new LayoutCreateWidgetCheckboxBinding((LinearLayout) rootView, flowLayout, required,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
