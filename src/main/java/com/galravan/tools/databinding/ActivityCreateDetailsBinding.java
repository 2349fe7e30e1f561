/*
 * Holds typed references to the views of the activity_create_details layout, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up all six required children by id and builds an instance only when every
 * one is found. Otherwise it throws an exception naming the first id it could not find. The root
 * LinearLayout and the six fields are set once in the private constructor and never change.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ActivityCreateDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is typed as LinearLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ShapeLinearLayout copy1;

  @NonNull
  public final ShapeLinearLayout copy2;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityCreateDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ShapeLinearLayout copy1,
      @NonNull ShapeLinearLayout copy2, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView title, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.copy1 = copy1;
    this.copy2 = copy2;
    this.text = text;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without attaching. The view is added below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_create_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Lookups run in field order and the first null ends the block. If copy1 and text are both
    // absent, id holds R.id.copy1 when the break fires, and the message names copy1.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.copy1;
      ShapeLinearLayout copy1 = ViewBindings.findChildViewById(rootView, id);
      if (copy1 == null) {
        break missingId;
      }

      id = R.id.copy2;
      ShapeLinearLayout copy2 = ViewBindings.findChildViewById(rootView, id);
      if (copy2 == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityCreateDetailsBinding((LinearLayout) rootView, back, copy1, copy2, text,
          title, titleLayout);
    }
    // Reached only through a break, so id is the one whose lookup failed. Its full resource name
    // goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
