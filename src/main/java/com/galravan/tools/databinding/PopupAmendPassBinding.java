/*
 * Gives typed access to the views of the popup_amend_pass layout. Either inflate overload creates
 * the layout and passes it to bind, which finds each required child by id and hands them all to
 * the private constructor. Callers then read editBtn and the two password fields as fields. A
 * missing view stops binding with a NullPointerException that names its id.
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
import com.galravan.tools.ui.widget.PasswordEditText;
import com.hjq.shape.view.ShapeButton;

public final class PopupAmendPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton editBtn;

  @NonNull
  public final PasswordEditText newPassEdit;

  @NonNull
  public final PasswordEditText newPassRepetitionEdit;

  /**
   * Same LinearLayout object that getRoot() returns; it comes from casting the root, not from an
   * id lookup.
   */
  @NonNull
  public final LinearLayout root;

  private PopupAmendPassBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton editBtn,
      @NonNull PasswordEditText newPassEdit, @NonNull PasswordEditText newPassRepetitionEdit,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.newPassEdit = newPassEdit;
    this.newPassRepetitionEdit = newPassRepetitionEdit;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAmendPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAmendPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout parameters without adding the view
    // twice. If attachToParent is true, the parent must not be null, or the addView call below
    // throws.
    View root = inflater.inflate(R.layout.popup_amend_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAmendPassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in order and stop at the first null. For example, if editBtn is found but
    // newPassEdit is not, id still holds R.id.newPassEdit and the message names that resource.
    missingId: {
      id = R.id.editBtn;
      ShapeButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.newPassEdit;
      PasswordEditText newPassEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPassEdit == null) {
        break missingId;
      }

      id = R.id.newPassRepetitionEdit;
      PasswordEditText newPassRepetitionEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPassRepetitionEdit == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new PopupAmendPassBinding((LinearLayout) rootView, editBtn, newPassEdit,
          newPassRepetitionEdit, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
