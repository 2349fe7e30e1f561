/*
 * Gives typed access to the dialog_menu layout, whose root is a LinearLayoutCompat holding five
 * MaterialCardView children. inflate inflates the layout and calls bind. bind looks up the five
 * cards by ID in declaration order and builds the binding only if all exist; otherwise it throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogMenuBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat to match the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each card field is set once in the constructor, and since only bind constructs this class, it
   * always refers to a view that was found.
   */
  @NonNull
  public final MaterialCardView fwxy;

  @NonNull
  public final MaterialCardView gxrz;

  @NonNull
  public final MaterialCardView jcgx;

  @NonNull
  public final MaterialCardView yjfk;

  @NonNull
  public final MaterialCardView yszc;

  private DialogMenuBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialCardView fwxy,
      @NonNull MaterialCardView gxrz, @NonNull MaterialCardView jcgx,
      @NonNull MaterialCardView yjfk, @NonNull MaterialCardView yszc) {
    this.rootView = rootView;
    this.fwxy = fwxy;
    this.gxrz = gxrz;
    this.jcgx = jcgx;
    this.yjfk = yjfk;
    this.yszc = yszc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_menu, parent, false);
    // When this flag is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A break from any lookup skips the constructor call and falls through to the error path, with
    // id still set to the ID that failed.
    missingId: {
      id = R.id.fwxy;
      MaterialCardView fwxy = ViewBindings.findChildViewById(rootView, id);
      if (fwxy == null) {
        break missingId;
      }

      id = R.id.gxrz;
      MaterialCardView gxrz = ViewBindings.findChildViewById(rootView, id);
      if (gxrz == null) {
        break missingId;
      }

      id = R.id.jcgx;
      MaterialCardView jcgx = ViewBindings.findChildViewById(rootView, id);
      if (jcgx == null) {
        break missingId;
      }

      id = R.id.yjfk;
      MaterialCardView yjfk = ViewBindings.findChildViewById(rootView, id);
      if (yjfk == null) {
        break missingId;
      }

      id = R.id.yszc;
      MaterialCardView yszc = ViewBindings.findChildViewById(rootView, id);
      if (yszc == null) {
        break missingId;
      }

      // All five cards were found; the cast requires the layout root to be a LinearLayoutCompat.
      return new DialogMenuBinding((LinearLayoutCompat) rootView, fwxy, gxrz, jcgx, yjfk, yszc);
    }
    // For example, if jcgx is absent, fwxy and gxrz have already been found, yjfk and yszc are
    // never searched, and this line names jcgx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
