/*
 * Gives typed access to the views of the dialog_icon layout, whose root is a LinearLayout. Either
 * inflate overload inflates that layout and passes the root to bind, which finds the four
 * TextInputEditText and four TextInputLayout children by ID and hands them, with the root, to the
 * private constructor. The constructor is private and bind calls it only after every lookup has
 * returned a view, so an instance never holds a null child. If a child is absent, bind throws
 * instead of returning.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogIconBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is typed LinearLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is assigned once in the constructor, from a lookup in bind that
   * succeeded.
   */
  @NonNull
  public final TextInputEditText textInputEditText1;

  @NonNull
  public final TextInputEditText textInputEditText2;

  @NonNull
  public final TextInputEditText textInputEditText3;

  @NonNull
  public final TextInputEditText textInputEditText4;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout textInputLayout4;

  private DialogIconBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText textInputEditText1, @NonNull TextInputEditText textInputEditText2,
      @NonNull TextInputEditText textInputEditText3, @NonNull TextInputEditText textInputEditText4,
      @NonNull TextInputLayout textInputLayout1, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextInputLayout textInputLayout3, @NonNull TextInputLayout textInputLayout4) {
    this.rootView = rootView;
    this.textInputEditText1 = textInputEditText1;
    this.textInputEditText2 = textInputEditText2;
    this.textInputEditText3 = textInputEditText3;
    this.textInputEditText4 = textInputEditText4;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayout4 = textInputLayout4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving attachment to the next step; parent may be null here.
    View root = inflater.inflate(R.layout.dialog_icon, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIconBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path
    // below, with id still holding the ID that was being looked up.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.textInputEditText1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.textInputEditText2;
      TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText2 == null) {
        break missingId;
      }

      id = R.id.textInputEditText3;
      TextInputEditText textInputEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText3 == null) {
        break missingId;
      }

      id = R.id.textInputEditText4;
      TextInputEditText textInputEditText4 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText4 == null) {
        break missingId;
      }

      id = R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.textInputLayout4;
      TextInputLayout textInputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class would raise
      // ClassCastException here rather than the missing-view error.
      return new DialogIconBinding((LinearLayout) rootView, textInputEditText1, textInputEditText2,
          textInputEditText3, textInputEditText4, textInputLayout1, textInputLayout2,
          textInputLayout3, textInputLayout4);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a name of the form
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException. For example, if textInputLayout2 is absent,
    // the message ends with its resource name, and the lookups for textInputLayout3 and
    // textInputLayout4 never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
