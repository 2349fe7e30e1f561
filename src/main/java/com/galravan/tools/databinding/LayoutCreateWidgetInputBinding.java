/*
 * Binds the views of the input widget layout. inflate builds the tree from the layout resource and
 * passes the root to bind. bind finds the current-length and max-length text views, the edit text,
 * the required-marker image and the title, and stores them with the LinearLayout root. The fields
 * are final, so a binding stays tied to the one view tree it was built from. If any of the five
 * children is absent, bind throws instead of returning a partial binding.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class LayoutCreateWidgetInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView currentLength;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatTextView maxLength;

  @NonNull
  public final AppCompatImageView required;

  @NonNull
  public final AppCompatTextView title;

  private LayoutCreateWidgetInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView currentLength, @NonNull AppCompatEditText input,
      @NonNull AppCompatTextView maxLength, @NonNull AppCompatImageView required,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.currentLength = currentLength;
    this.input = input;
    this.maxLength = maxLength;
    this.required = required;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateWidgetInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateWidgetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // When attachToParent is true, addView then attaches it, so the parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.layout_create_widget_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateWidgetInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order current_length, input, max_length, required, title. Each null jumps
    // to the error path at once, so later IDs are not checked. For example, if input and title are
    // both missing, the error names input.
    missingId: {
      id = R.id.current_length;
      AppCompatTextView currentLength = ViewBindings.findChildViewById(rootView, id);
      if (currentLength == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.max_length;
      AppCompatTextView maxLength = ViewBindings.findChildViewById(rootView, id);
      if (maxLength == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new LayoutCreateWidgetInputBinding((LinearLayout) rootView, currentLength, input,
          maxLength, required, title);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:id/name, so the
    // message shows which child is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
