/*
 * Gives typed handles to the popup_detect_introduce layout. Its LinearLayout root holds two
 * ShapeTextView views, close and start, two AppCompatTextView views, desc and name, an ImageView
 * and a nested LinearLayout. Inflation always passes through bind, which finds the six children by
 * id in declaration order. It builds the binding only when all six are present, otherwise throwing
 * a NullPointerException that names the missing id.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.view.ShapeTextView;

public final class PopupDetectIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView close;

  @NonNull
  public final AppCompatTextView desc;

  /**
   * Looked up by the img_tab id, just as topAction is looked up by top_action; these two field
   * names differ from their ids.
   */
  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ShapeTextView start;

  @NonNull
  public final LinearLayout topAction;

  private PopupDetectIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView close, @NonNull AppCompatTextView desc, @NonNull ImageView imgTab,
      @NonNull AppCompatTextView name, @NonNull ShapeTextView start,
      @NonNull LinearLayout topAction) {
    this.rootView = rootView;
    this.close = close;
    this.desc = desc;
    this.imgTab = imgTab;
    this.name = name;
    this.start = start;
    this.topAction = topAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDetectIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the new root carries no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDetectIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_detect_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDetectIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // For example, if close, desc and img_tab resolve but name does not, id is R.id.name at the
    // break, and start and top_action are never searched.
    missingId: {
      id = R.id.close;
      ShapeTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.start;
      ShapeTextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.top_action;
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      // Only the root is cast; a root other than a LinearLayout throws ClassCastException after
      // all six lookups have succeeded.
      return new PopupDetectIntroduceBinding((LinearLayout) rootView, close, desc, imgTab, name,
          start, topAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
