/*
 * Exposes the twenty views of the activity_create_form layout as final fields. The inflate
 * overloads build the tree from the layout and pass it to bind. bind finds every child by id in
 * field order and calls the private constructor only when all twenty are present. A missing id
 * stops the search at once and becomes a NullPointerException carrying that id's resource name. So
 * a layout edit that drops or renames one of these ids fails when bind runs, not later when the
 * field is used.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.belnofen.chatgpt.ui.widget.observablescrollview.ObservableScrollView;

public final class ActivityCreateFormBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. The cast in bind makes the root's type
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView collectIcon;

  @NonNull
  public final ShapeLinearLayout copyContent;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final ShapeLinearLayout create;

  @NonNull
  public final ShapeLinearLayout createContentLayout;

  /**
   * Held as the framework ProgressBar type, so the view found under this id may be a ProgressBar
   * or any subclass of it.
   */
  @NonNull
  public final ProgressBar createLoading;

  @NonNull
  public final AppCompatTextView createTime;

  @NonNull
  public final AppCompatTextView createTitle;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ShapeLinearLayout formLayout;

  @NonNull
  public final AppCompatTextView history;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Unlike the text views, output is an AppCompatEditText, so its contents can be edited as well
   * as set.
   */
  @NonNull
  public final AppCompatEditText output;

  @NonNull
  public final LinearLayout outputActionLayout;

  @NonNull
  public final ShapeLinearLayout reCreate;

  @NonNull
  public final ShapeLinearLayout reset;

  /**
   * Held as ObservableScrollView. Assigning the lookup result to this type casts it, so a view of
   * another type under this id throws ClassCastException during bind.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final ShapeLinearLayout stop;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which passes in views it has already found.
   */
  private ActivityCreateFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView collectIcon, @NonNull ShapeLinearLayout copyContent,
      @NonNull AppCompatTextView count, @NonNull ShapeLinearLayout create,
      @NonNull ShapeLinearLayout createContentLayout, @NonNull ProgressBar createLoading,
      @NonNull AppCompatTextView createTime, @NonNull AppCompatTextView createTitle,
      @NonNull LinearLayout emptyLayout, @NonNull ShapeLinearLayout formLayout,
      @NonNull AppCompatTextView history, @NonNull AppCompatImageView icon,
      @NonNull AppCompatEditText output, @NonNull LinearLayout outputActionLayout,
      @NonNull ShapeLinearLayout reCreate, @NonNull ShapeLinearLayout reset,
      @NonNull ObservableScrollView scrollView, @NonNull ShapeLinearLayout stop,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.collectIcon = collectIcon;
    this.copyContent = copyContent;
    this.count = count;
    this.create = create;
    this.createContentLayout = createContentLayout;
    this.createLoading = createLoading;
    this.createTime = createTime;
    this.createTitle = createTitle;
    this.emptyLayout = emptyLayout;
    this.formLayout = formLayout;
    this.history = history;
    this.icon = icon;
    this.output = output;
    this.outputActionLayout = outputActionLayout;
    this.reCreate = reCreate;
    this.reset = reset;
    this.scrollView = scrollView;
    this.stop = stop;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. Attaching happens below, and
    // only when requested.
    View root = inflater.inflate(R.layout.activity_create_form, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached. Attaching adds no children, so
    // it does not change what bind finds.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFormBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Labeled block. Each failed lookup breaks out with id still set to that view's id, so the
    // code after the block knows which one failed. A full pass returns from inside the block and
    // never reaches the throw.
    missingId: {
      id = R.id.collectIcon;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      AppCompatImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.copyContent;
      ShapeLinearLayout copyContent = ViewBindings.findChildViewById(rootView, id);
      if (copyContent == null) {
        break missingId;
      }

      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.create;
      ShapeLinearLayout create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.createContentLayout;
      ShapeLinearLayout createContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (createContentLayout == null) {
        break missingId;
      }

      id = R.id.createLoading;
      ProgressBar createLoading = ViewBindings.findChildViewById(rootView, id);
      if (createLoading == null) {
        break missingId;
      }

      id = R.id.createTime;
      AppCompatTextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.createTitle;
      AppCompatTextView createTitle = ViewBindings.findChildViewById(rootView, id);
      if (createTitle == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.formLayout;
      ShapeLinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.history;
      AppCompatTextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.output;
      AppCompatEditText output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      id = R.id.outputActionLayout;
      LinearLayout outputActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (outputActionLayout == null) {
        break missingId;
      }

      id = R.id.reCreate;
      ShapeLinearLayout reCreate = ViewBindings.findChildViewById(rootView, id);
      if (reCreate == null) {
        break missingId;
      }

      id = R.id.reset;
      ShapeLinearLayout reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stop;
      ShapeLinearLayout stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose root is another type fails here with
      // ClassCastException, after all twenty lookups have passed.
      return new ActivityCreateFormBinding((LinearLayout) rootView, collectIcon, copyContent, count,
          create, createContentLayout, createLoading, createTime, createTitle, emptyLayout,
          formLayout, history, icon, output, outputActionLayout, reCreate, reset, scrollView, stop,
          subTitle, title);
    }
    // getResourceName turns the int id into its full package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
