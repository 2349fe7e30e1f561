/*
 * Holds typed references to the views of the popup_select_timer layout: a LinearLayout root with
 * cancel and confirm ShapeButtons, an ll_set_timer container and two WheelView pickers. inflate
 * builds the layout and delegates to bind. bind resolves the five children by id, aliases the
 * root, and throws naming the first child it cannot find.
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
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.hjq.shape.view.ShapeButton;

public final class PopupSelectTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final ShapeButton confirm;

  @NonNull
  public final LinearLayout llSetTimer;

  /**
   * Same object as rootView, from the cast in bind.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Bound to wheel_view; wheelView2 below is the separate wheel_view2 view of the same type.
   */
  @NonNull
  public final WheelView wheelView;

  @NonNull
  public final WheelView wheelView2;

  private PopupSelectTimerBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton cancel,
      @NonNull ShapeButton confirm, @NonNull LinearLayout llSetTimer, @NonNull LinearLayout root,
      @NonNull WheelView wheelView, @NonNull WheelView wheelView2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.llSetTimer = llSetTimer;
    this.root = root;
    this.wheelView = wheelView;
    this.wheelView2 = wheelView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only adds the view when asked. Passing attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.popup_select_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectTimerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break carries the missing view's id. If both wheels
    // are absent, only wheel_view is reported, since the first failure ends the block.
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

      id = R.id.ll_set_timer;
      LinearLayout llSetTimer = ViewBindings.findChildViewById(rootView, id);
      if (llSetTimer == null) {
        break missingId;
      }

      // The cast occurs after ll_set_timer is found but before the wheels are checked. So a
      // non-LinearLayout root fails with ClassCastException first.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      id = R.id.wheel_view2;
      WheelView wheelView2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView2 == null) {
        break missingId;
      }

      return new PopupSelectTimerBinding((LinearLayout) rootView, cancel, confirm, llSetTimer, root,
          wheelView, wheelView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
