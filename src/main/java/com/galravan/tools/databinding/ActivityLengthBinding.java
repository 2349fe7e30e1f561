/*
 * Holds direct references to the fifteen views with IDs in activity_length: seven
 * TextInputEditText fields, seven TextInputLayout wrappers and a toolbar. Callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, which looks up each ID under the
 * given root and throws on the first one that is not found. Only when every lookup succeeds does
 * bind build the object through the private constructor, so a finished instance has every public
 * field set and non-null.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLengthBinding implements ViewBinding {
  /**
   * The view that bind was given, stored as a LinearLayout so getRoot needs no cast. Because bind
   * casts the view it receives, the layout's top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText fenmiEdit;

  @NonNull
  public final TextInputEditText haomiEdit;

  @NonNull
  public final TextInputEditText kmiEdit;

  @NonNull
  public final TextInputEditText limiEdit;

  @NonNull
  public final TextInputEditText miEdit;

  @NonNull
  public final TextInputEditText namiEdit;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout textInputLayout4;

  @NonNull
  public final TextInputLayout textInputLayout5;

  @NonNull
  public final TextInputLayout textInputLayout6;

  @NonNull
  public final TextInputLayout textInputLayout7;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText weimiEdit;

  /**
   * Private, so bind is the only way to get an instance. The constructor only stores references
   * and does no lookups or checks of its own.
   */
  private ActivityLengthBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText fenmiEdit, @NonNull TextInputEditText haomiEdit,
      @NonNull TextInputEditText kmiEdit, @NonNull TextInputEditText limiEdit,
      @NonNull TextInputEditText miEdit, @NonNull TextInputEditText namiEdit,
      @NonNull TextInputLayout textInputLayout1, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextInputLayout textInputLayout3, @NonNull TextInputLayout textInputLayout4,
      @NonNull TextInputLayout textInputLayout5, @NonNull TextInputLayout textInputLayout6,
      @NonNull TextInputLayout textInputLayout7, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText weimiEdit) {
    this.rootView = rootView;
    this.fenmiEdit = fenmiEdit;
    this.haomiEdit = haomiEdit;
    this.kmiEdit = kmiEdit;
    this.limiEdit = limiEdit;
    this.miEdit = miEdit;
    this.namiEdit = namiEdit;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayout4 = textInputLayout4;
    this.textInputLayout5 = textInputLayout5;
    this.textInputLayout6 = textInputLayout6;
    this.textInputLayout7 = textInputLayout7;
    this.toolbar = toolbar;
    this.weimiEdit = weimiEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built from it, but always passes false for
    // attaching; the addView below does the attaching instead. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an ID is missing, bind still throws even though the root
    // is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLengthBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // IDs are checked in the order of the constructor's parameters, from fenmi_edit to
      // weimi_edit, so when several views are absent the error names the earliest. For example, if
      // both kmi_edit and toolbar are missing, id holds R.id.kmi_edit at the break.
      id = R.id.fenmi_edit;
      TextInputEditText fenmiEdit = ViewBindings.findChildViewById(rootView, id);
      if (fenmiEdit == null) {
        break missingId;
      }

      id = R.id.haomi_edit;
      TextInputEditText haomiEdit = ViewBindings.findChildViewById(rootView, id);
      if (haomiEdit == null) {
        break missingId;
      }

      id = R.id.kmi_edit;
      TextInputEditText kmiEdit = ViewBindings.findChildViewById(rootView, id);
      if (kmiEdit == null) {
        break missingId;
      }

      id = R.id.limi_edit;
      TextInputEditText limiEdit = ViewBindings.findChildViewById(rootView, id);
      if (limiEdit == null) {
        break missingId;
      }

      id = R.id.mi_edit;
      TextInputEditText miEdit = ViewBindings.findChildViewById(rootView, id);
      if (miEdit == null) {
        break missingId;
      }

      id = R.id.nami_edit;
      TextInputEditText namiEdit = ViewBindings.findChildViewById(rootView, id);
      if (namiEdit == null) {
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

      id = R.id.textInputLayout5;
      TextInputLayout textInputLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout5 == null) {
        break missingId;
      }

      id = R.id.textInputLayout6;
      TextInputLayout textInputLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout6 == null) {
        break missingId;
      }

      id = R.id.textInputLayout7;
      TextInputLayout textInputLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weimi_edit;
      TextInputEditText weimiEdit = ViewBindings.findChildViewById(rootView, id);
      if (weimiEdit == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast runs after them, so a root of
      // another type fails with a ClassCastException rather than the missing-view error.
      return new ActivityLengthBinding((LinearLayout) rootView, fenmiEdit, haomiEdit, kmiEdit,
          limiEdit, miEdit, namiEdit, textInputLayout1, textInputLayout2, textInputLayout3,
          textInputLayout4, textInputLayout5, textInputLayout6, textInputLayout7, toolbar,
          weimiEdit);
    }
    // id still holds the ID whose lookup returned null. getResourceName turns it into the
    // package:type/entry form, so if miEdit is the first view absent, the message ends in
    // id/mi_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
