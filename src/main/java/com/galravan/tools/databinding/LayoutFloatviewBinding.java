/*
 * Binds the float view layout, whose ConstraintLayout root holds one required TextView, condstext.
 * inflate builds the tree from the layout resource and passes its root to bind, which looks up
 * that child. It returns a holder with both references, or throws a NullPointerException naming
 * condstext if the child is missing.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class LayoutFloatviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView condstext;

  private LayoutFloatviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView condstext) {
    this.rootView = rootView;
    this.condstext = condstext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. When attachToParent is true, addView
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_floatview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With just one lookup, the only ID the error path can report is condstext.
    missingId: {
      id = R.id.condstext;
      TextView condstext = ViewBindings.findChildViewById(rootView, id);
      if (condstext == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException.
      return new LayoutFloatviewBinding((ConstraintLayout) rootView, condstext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
