/*
 * Binds the popup_upload_image layout. inflate builds the view tree and hands it to bind, which
 * requires camera, cancel and photo below the root and throws naming the first one absent. The
 * root LinearLayout is exposed both through getRoot and through the public root field, which hold
 * the same object.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class PopupUploadImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView camera;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView photo;

  @NonNull
  public final LinearLayout root;

  private PopupUploadImageBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView camera,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView photo,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.camera = camera;
    this.cancel = cancel;
    this.photo = photo;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.popup_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUploadImageBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order camera, cancel, photo. If more than one is absent, only the
    // first is reported, because id keeps the value of the failing lookup.
    missingId: {
      id = R.id.camera;
      AppCompatTextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.photo;
      AppCompatTextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // This cast sets no id, so a root of another type fails with ClassCastException rather than
      // the missing-view exception.
      LinearLayout root = (LinearLayout) rootView;

      return new PopupUploadImageBinding((LinearLayout) rootView, camera, cancel, photo, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
