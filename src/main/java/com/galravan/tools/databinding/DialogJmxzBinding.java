/*
 * Gives typed access to the nine required views of the dialog_jmxz layout, rooted at a
 * LinearLayout: two buttons, two cards, two check layouts, two CheckView widgets and an image
 * view. inflate inflates the layout, optionally attaches it, and calls bind. bind finds each child
 * by ID in a fixed order and constructs the binding only when all are present; otherwise it throws
 * a NullPointerException naming the first absent ID.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.CheckView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogJmxzBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the root view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final LinearLayout checkLayout1;

  @NonNull
  public final LinearLayout checkLayout2;

  /**
   * Typed as the app's own CheckView; the view carrying this ID must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CheckView checkView1;

  @NonNull
  public final CheckView checkView2;

  @NonNull
  public final ImageView imageView;

  private DialogJmxzBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialCardView card1,
      @NonNull MaterialCardView card2, @NonNull LinearLayout checkLayout1,
      @NonNull LinearLayout checkLayout2, @NonNull CheckView checkView1,
      @NonNull CheckView checkView2, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.card1 = card1;
    this.card2 = card2;
    this.checkLayout1 = checkLayout1;
    this.checkLayout2 = checkLayout2;
    this.checkView1 = checkView1;
    this.checkView2 = checkView2;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJmxzBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJmxzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root; a non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.dialog_jmxz, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJmxzBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each lookup below stores its ID in id first, so a break leaves id at the view that was
    // missing.
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // Checks run in declaration order: if button2 and imageView were both absent, the exception
      // would name button2, and imageView would never be looked up.
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.card1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.checkLayout1;
      LinearLayout checkLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout1 == null) {
        break missingId;
      }

      id = R.id.checkLayout2;
      LinearLayout checkLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout2 == null) {
        break missingId;
      }

      id = R.id.checkView1;
      CheckView checkView1 = ViewBindings.findChildViewById(rootView, id);
      if (checkView1 == null) {
        break missingId;
      }

      id = R.id.checkView2;
      CheckView checkView2 = ViewBindings.findChildViewById(rootView, id);
      if (checkView2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must itself be a LinearLayout for
      // this cast.
      return new DialogJmxzBinding((LinearLayout) rootView, button1, button2, card1, card2,
          checkLayout1, checkLayout2, checkView1, checkView2, imageView);
    }
    // Converts the numeric ID into its package:id/name resource name to give a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
