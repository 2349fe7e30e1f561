/*
 * Binds the popup_activate_code layout: a LinearLayout root with a ShapeButton, active, and an
 * AppCompatEditText, activeCodeEdit. inflate loads the layout and hands it to bind. bind checks
 * active first and activeCodeEdit second, and throws a NullPointerException naming whichever is
 * missing first. The root is exposed both through getRoot and through the public field root.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.view.ShapeButton;

public final class PopupActivateCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton active;

  @NonNull
  public final AppCompatEditText activeCodeEdit;

  /**
   * Same object as rootView, obtained by casting in bind because the id lookup does not match the
   * root itself.
   */
  @NonNull
  public final LinearLayout root;

  private PopupActivateCodeBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton active,
      @NonNull AppCompatEditText activeCodeEdit, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.active = active;
    this.activeCodeEdit = activeCodeEdit;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupActivateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActivateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but does not attach. Attaching happens below
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.popup_activate_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActivateCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only active is reported, since its check runs first.
      ShapeButton active = ViewBindings.findChildViewById(rootView, R.id.active);
      if (active == null) {
        id = R.id.active;
        break missingId;
      }

      // activeCodeEdit is looked up by its camel-case id, R.id.activeCodeEdit.
      AppCompatEditText activeCodeEdit = ViewBindings.findChildViewById(rootView, R.id.activeCodeEdit);
      if (activeCodeEdit == null) {
        id = R.id.activeCodeEdit;
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This runs only after both
      // lookups succeed.
      LinearLayout root = (LinearLayout) rootView;

      return new PopupActivateCodeBinding((LinearLayout) rootView, active, activeCodeEdit, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
