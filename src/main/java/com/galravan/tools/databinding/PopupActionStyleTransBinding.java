/*
 * Binds a popup layout made of a top LinearLayout, an ImageView, cancel and confirm ShapeButtons,
 * nine RadioButtons and a RadioGroupPlus, all required. inflate loads
 * R.layout.popup_action_style_trans and passes the view to bind. bind looks up the children in a
 * fixed order: cancel, confirm, img_tab, radio1 to radio9, radioGroupPlus, top_action. It builds
 * the binding only when every lookup succeeds. The first lookup that returns null ends binding
 * with a NullPointerException naming that id, so later views are not checked.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.view.ShapeButton;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public final class PopupActionStyleTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final ShapeButton confirm;

  @NonNull
  public final ImageView imgTab;

  /**
   * radio1 through radio9 are nine separate fields rather than a collection. Code that walks them
   * has to name each field in turn.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioButton radio7;

  @NonNull
  public final RadioButton radio8;

  @NonNull
  public final RadioButton radio9;

  /**
   * Only the type RadioGroupPlus is known from here. How it relates to the nine buttons depends on
   * the layout file, not on this class.
   */
  @NonNull
  public final RadioGroupPlus radioGroupPlus;

  @NonNull
  public final LinearLayout topAction;

  /**
   * Argument order must match the call at the end of bind. Nine arguments share the type
   * RadioButton, so swapping two of them would still compile and silently mislabel the fields.
   */
  private PopupActionStyleTransBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton cancel,
      @NonNull ShapeButton confirm, @NonNull ImageView imgTab, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioButton radio4,
      @NonNull RadioButton radio5, @NonNull RadioButton radio6, @NonNull RadioButton radio7,
      @NonNull RadioButton radio8, @NonNull RadioButton radio9,
      @NonNull RadioGroupPlus radioGroupPlus, @NonNull LinearLayout topAction) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.imgTab = imgTab;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radio7 = radio7;
    this.radio8 = radio8;
    this.radio9 = radio9;
    this.radioGroupPlus = radioGroupPlus;
    this.topAction = topAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupActionStyleTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActionStyleTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_action_style_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActionStyleTransBinding bind(@NonNull View rootView) {
    // id is assigned only on a miss. Java's definite-assignment rule holds because every break
    // from the block sets id first.
    int id;
    missingId: {
      // Only the first missing view is reported. If both radio4 and radio7 were absent, the
      // lookups would stop at radio4 and the message would name radio4 alone.
      ShapeButton cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        id = R.id.cancel;
        break missingId;
      }

      ShapeButton confirm = ViewBindings.findChildViewById(rootView, R.id.confirm);
      if (confirm == null) {
        id = R.id.confirm;
        break missingId;
      }

      ImageView imgTab = ViewBindings.findChildViewById(rootView, R.id.img_tab);
      if (imgTab == null) {
        id = R.id.img_tab;
        break missingId;
      }

      RadioButton radio1 = ViewBindings.findChildViewById(rootView, R.id.radio1);
      if (radio1 == null) {
        id = R.id.radio1;
        break missingId;
      }

      RadioButton radio2 = ViewBindings.findChildViewById(rootView, R.id.radio2);
      if (radio2 == null) {
        id = R.id.radio2;
        break missingId;
      }

      RadioButton radio3 = ViewBindings.findChildViewById(rootView, R.id.radio3);
      if (radio3 == null) {
        id = R.id.radio3;
        break missingId;
      }

      RadioButton radio4 = ViewBindings.findChildViewById(rootView, R.id.radio4);
      if (radio4 == null) {
        id = R.id.radio4;
        break missingId;
      }

      RadioButton radio5 = ViewBindings.findChildViewById(rootView, R.id.radio5);
      if (radio5 == null) {
        id = R.id.radio5;
        break missingId;
      }

      RadioButton radio6 = ViewBindings.findChildViewById(rootView, R.id.radio6);
      if (radio6 == null) {
        id = R.id.radio6;
        break missingId;
      }

      RadioButton radio7 = ViewBindings.findChildViewById(rootView, R.id.radio7);
      if (radio7 == null) {
        id = R.id.radio7;
        break missingId;
      }

      RadioButton radio8 = ViewBindings.findChildViewById(rootView, R.id.radio8);
      if (radio8 == null) {
        id = R.id.radio8;
        break missingId;
      }

      RadioButton radio9 = ViewBindings.findChildViewById(rootView, R.id.radio9);
      if (radio9 == null) {
        id = R.id.radio9;
        break missingId;
      }

      // This id is written in camel case (radioGroupPlus), unlike the underscore ids around it, so
      // a rename in the layout must match exactly.
      RadioGroupPlus radioGroupPlus = ViewBindings.findChildViewById(rootView, R.id.radioGroupPlus);
      if (radioGroupPlus == null) {
        id = R.id.radioGroupPlus;
        break missingId;
      }

      LinearLayout topAction = ViewBindings.findChildViewById(rootView, R.id.top_action);
      if (topAction == null) {
        id = R.id.top_action;
        break missingId;
      }

      // The cast to LinearLayout runs last, after all lookups have passed, and throws
      // ClassCastException for a root of another type.
      return new PopupActionStyleTransBinding((LinearLayout) rootView, cancel, confirm, imgTab,
          radio1, radio2, radio3, radio4, radio5, radio6, radio7, radio8, radio9, radioGroupPlus,
          topAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
