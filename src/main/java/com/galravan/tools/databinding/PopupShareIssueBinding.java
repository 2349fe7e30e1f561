/*
 * Binds the popup_share_issue layout: a RelativeLayout root with a close image, three
 * ShapeEditText inputs, an example text view and an issue button. The inflate overloads inflate
 * the layout and pass the resulting root to bind. bind resolves each child by ID in declaration
 * order and stops at the first one that is absent, reporting it through a NullPointerException. A
 * successful bind hands every reference to the private constructor, and the references stay fixed
 * for the life of the binding.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;

public final class PopupShareIssueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ShapeEditText editDesc;

  @NonNull
  public final ShapeEditText editName;

  @NonNull
  public final ShapeEditText editUrl;

  @NonNull
  public final AppCompatTextView example;

  @NonNull
  public final ShapeButton issue;

  /**
   * Not a separate child; bind fills it with rootView itself, so it is the same view getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout root;

  private PopupShareIssueBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView close,
      @NonNull ShapeEditText editDesc, @NonNull ShapeEditText editName,
      @NonNull ShapeEditText editUrl, @NonNull AppCompatTextView example,
      @NonNull ShapeButton issue, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.close = close;
    this.editDesc = editDesc;
    this.editName = editName;
    this.editUrl = editUrl;
    this.example = example;
    this.issue = issue;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout parameters and is told not to attach. If
   * attachToParent is true, the view is added explicitly, which requires a non-null parent.
   */
  @NonNull
  public static PopupShareIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_share_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareIssueBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.editDesc;
      ShapeEditText editDesc = ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.editName;
      ShapeEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editUrl;
      ShapeEditText editUrl = ViewBindings.findChildViewById(rootView, id);
      if (editUrl == null) {
        break missingId;
      }

      id = R.id.example;
      AppCompatTextView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = R.id.issue;
      ShapeButton issue = ViewBindings.findChildViewById(rootView, id);
      if (issue == null) {
        break missingId;
      }

      // The cast runs only after all six children were found and fails with ClassCastException if
      // the inflated root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new PopupShareIssueBinding((RelativeLayout) rootView, close, editDesc, editName,
          editUrl, example, issue, root);
    }
    // Reached only through a break, with id set to the failing lookup. For example, with close,
    // editDesc and editName present and editUrl absent, id equals R.id.editUrl, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
