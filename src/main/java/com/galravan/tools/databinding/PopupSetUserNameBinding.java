/*
 * Inflates the popup_set_user_name layout and holds typed references to its RelativeLayout root
 * and five required children. Both inflate overloads end in bind, which looks up each child by
 * resource ID under the root. It builds the binding only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first ID it could not find. All fields are final and
 * set once in the private constructor, so a binding keeps pointing at the view tree it was built
 * from.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.view.ShapeButton;

public final class PopupSetUserNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final ShapeButton confirm;

  @NonNull
  public final AppCompatImageView dismiss;

  @NonNull
  public final AppCompatEditText editUserName;

  @NonNull
  public final ImageView imgTab;

  /**
   * The same object as rootView, cast from it in bind, so this field and getRoot() give one
   * instance.
   */
  @NonNull
  public final RelativeLayout root;

  private PopupSetUserNameBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton cancel,
      @NonNull ShapeButton confirm, @NonNull AppCompatImageView dismiss,
      @NonNull AppCompatEditText editUserName, @NonNull ImageView imgTab,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dismiss = dismiss;
    this.editUserName = editUserName;
    this.imgTab = imgTab;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSetUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the layout's root parameters are resolved against it, but
   * passes false for attaching; attachment, when requested, happens through addView afterwards.
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static PopupSetUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_set_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSetUserNameBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cancel;
      ShapeButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      ShapeButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dismiss;
      AppCompatImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.editUserName;
      AppCompatEditText editUserName = ViewBindings.findChildViewById(rootView, id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a RelativeLayout; it is reached
      // only after all five lookups have succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      return new PopupSetUserNameBinding((RelativeLayout) rootView, cancel, confirm, dismiss,
          editUserName, imgTab, root);
    }
    // id still holds the ID whose lookup failed. For example, if cancel is found but confirm is
    // not, the block exits right after id = R.id.confirm, and the message carries that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
