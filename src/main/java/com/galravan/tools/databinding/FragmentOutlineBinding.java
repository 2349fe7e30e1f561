/*
 * Binds the fragment_outline layout, a LinearLayout root with thirteen required descendants: title
 * and content pairs of ShapeLinearLayout, ClearIconEditText and AppCompatImageView, plus a back
 * image, an action LinearLayout, a ScrollView and four ShapeButtons. inflate hands the view to
 * bind, which resolves every id in the same alphabetical order as the fields and constructs the
 * object only after all of them succeed. The first id not found aborts with a NullPointerException
 * naming it, so callers never get a partly bound instance.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.ClearIconEditText;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class FragmentOutlineBinding implements ViewBinding {
  /**
   * Private root LinearLayout returned by getRoot; every other bound view is found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AppCompatImageView back;

  /**
   * contentClear and titleClear are separate AppCompatImageView descendants, not part of the
   * ClearIconEditText fields. bind looks each up by its own id, so removing one from the layout
   * makes binding fail even if the matching edit field remains.
   */
  @NonNull
  public final AppCompatImageView contentClear;

  @NonNull
  public final ClearIconEditText contentEdit;

  @NonNull
  public final ShapeLinearLayout contentLayout;

  @NonNull
  public final ShapeButton continueBtn;

  @NonNull
  public final ShapeButton deleteBtn;

  @NonNull
  public final ShapeButton saveBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ShapeButton startBtn;

  @NonNull
  public final AppCompatImageView titleClear;

  @NonNull
  public final ClearIconEditText titleEdit;

  @NonNull
  public final ShapeLinearLayout titleLayout;

  private FragmentOutlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView contentClear, @NonNull ClearIconEditText contentEdit,
      @NonNull ShapeLinearLayout contentLayout, @NonNull ShapeButton continueBtn,
      @NonNull ShapeButton deleteBtn, @NonNull ShapeButton saveBtn,
      @NonNull ScrollView scrollView, @NonNull ShapeButton startBtn,
      @NonNull AppCompatImageView titleClear, @NonNull ClearIconEditText titleEdit,
      @NonNull ShapeLinearLayout titleLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.back = back;
    this.contentClear = contentClear;
    this.contentEdit = contentEdit;
    this.contentLayout = contentLayout;
    this.continueBtn = continueBtn;
    this.deleteBtn = deleteBtn;
    this.saveBtn = saveBtn;
    this.scrollView = scrollView;
    this.startBtn = startBtn;
    this.titleClear = titleClear;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and addView does
    // the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.contentClear;
      AppCompatImageView contentClear = ViewBindings.findChildViewById(rootView, id);
      if (contentClear == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      ClearIconEditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ShapeLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      ShapeButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ShapeButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      ShapeButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startBtn;
      ShapeButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.titleClear;
      AppCompatImageView titleClear = ViewBindings.findChildViewById(rootView, id);
      if (titleClear == null) {
        break missingId;
      }

      id = R.id.titleEdit;
      ClearIconEditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ShapeLinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, and the cast needs the top element to be
      // a LinearLayout. Argument order must match the constructor exactly: three
      // AppCompatImageViews and four ShapeButtons share types, so swapping two would still compile
      // but bind the wrong views.
      return new FragmentOutlineBinding((LinearLayout) rootView, actionLayout, back, contentClear,
          contentEdit, contentLayout, continueBtn, deleteBtn, saveBtn, scrollView, startBtn,
          titleClear, titleEdit, titleLayout);
    }
    // Example: if both saveBtn and titleEdit are absent, saveBtn is looked up first, so only its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
