/*
 * Binds the popup_shortcut_permission layout, whose LinearLayout root holds an EditText, five
 * TextViews and three plain View dividers. inflate creates the view tree, and bind resolves the
 * children by ID one after another. If any child is absent, no binding is built and a
 * NullPointerException reports the first missing ID. The root is cast partway through the lookups,
 * so a wrongly typed root can fail with ClassCastException before the later children are checked.
 * The private constructor stores every resolved view in a final field.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class PopupShortcutPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * Holds rootView cast to LinearLayout, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirm2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup; the same holds
   * for the other two dividers.
   */
  @NonNull
  public final View xpopupDivider1;

  @NonNull
  public final View xpopupDivider2;

  @NonNull
  public final View xpopupDivider3;

  /**
   * Receives only views that bind has already found, so every field is non-null once construction
   * finishes.
   */
  private PopupShortcutPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull LinearLayout root, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvConfirm2, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View xpopupDivider1, @NonNull View xpopupDivider2,
      @NonNull View xpopupDivider3) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConfirm2 = tvConfirm2;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.xpopupDivider1 = xpopupDivider1;
    this.xpopupDivider2 = xpopupDivider2;
    this.xpopupDivider3 = xpopupDivider3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShortcutPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with parent for layout parameters but not attached by the inflater;
   * when attachToParent is true, addView attaches it and parent must not be null.
   */
  @NonNull
  public static PopupShortcutPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_shortcut_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShortcutPermissionBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // This cast sits after the et_input lookup and before the tv_cancel lookup. A root that is
      // not a LinearLayout therefore throws ClassCastException only when et_input exists. If
      // et_input is missing, the NullPointerException for it comes first.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm2;
      TextView tvConfirm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xpopup_divider1;
      View xpopupDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider1 == null) {
        break missingId;
      }

      id = R.id.xpopup_divider2;
      View xpopupDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider2 == null) {
        break missingId;
      }

      id = R.id.xpopup_divider3;
      View xpopupDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider3 == null) {
        break missingId;
      }

      return new PopupShortcutPermissionBinding((LinearLayout) rootView, etInput, root, tvCancel,
          tvConfirm, tvConfirm2, tvContent, tvTitle, xpopupDivider1, xpopupDivider2,
          xpopupDivider3);
    }
    // id names the lookup that broke out. For example, if the first eight children are present and
    // xpopup_divider3 is missing, id is R.id.xpopup_divider3, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
