/*
 * Holds typed references to the views of the popup_update layout so callers can use them without
 * their own lookups. Both inflate overloads end in bind. bind looks up each required child by id
 * in a fixed order and casts the root to RelativeLayout. It then either returns a fully populated
 * instance or throws naming the first id it could not find, so no field of a returned instance is
 * null.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.azhon.appupdate.dialog.NumberProgressBar;
import com.galravan.tools.R;

public final class PopupUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatCheckBox ignoreCheckBox;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView notupdate;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  /**
   * Points to the same object as rootView; bind gets it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatTextView update;

  @NonNull
  public final AppCompatTextView update2;

  private PopupUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView content, @NonNull AppCompatCheckBox ignoreCheckBox,
      @NonNull LinearLayout layout, @NonNull AppCompatTextView notupdate,
      @NonNull NumberProgressBar numberProgressBar, @NonNull RelativeLayout root,
      @NonNull AppCompatTextView update, @NonNull AppCompatTextView update2) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.ignoreCheckBox = ignoreCheckBox;
    this.layout = layout;
    this.notupdate = notupdate;
    this.numberProgressBar = numberProgressBar;
    this.root = root;
    this.update = update;
    this.update2 = update2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built detached, with no parent to resolve the
    // root's layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind needs
    // rather than parent. parent is still passed for layout parameters, and attaching is done by
    // hand below. This means a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.popup_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a null result breaks out of this block, id
    // still holds the view that was missing. When several views are absent, the lookup order
    // decides which one is reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ignoreCheckBox;
      AppCompatCheckBox ignoreCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ignoreCheckBox == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.notupdate;
      AppCompatTextView notupdate = ViewBindings.findChildViewById(rootView, id);
      if (notupdate == null) {
        break missingId;
      }

      id = R.id.number_progress_bar;
      NumberProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only beneath rootView. A root
      // that is not a RelativeLayout throws ClassCastException here, not the missing-view
      // exception.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.update;
      AppCompatTextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.update2;
      AppCompatTextView update2 = ViewBindings.findChildViewById(rootView, id);
      if (update2 == null) {
        break missingId;
      }

      return new PopupUpdateBinding((RelativeLayout) rootView, close, content, ignoreCheckBox,
          layout, notupdate, numberProgressBar, root, update, update2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
