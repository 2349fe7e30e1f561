/*
 * Wraps the memo_delete_dialog layout, holding a LinearLayout root and two MiLanTingTextView
 * children for cancel and delete. inflate builds the root and calls bind. bind resolves both ids
 * in order and throws, naming the first absent one, if either is absent.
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
import com.galravan.tools.ui.widget.MiLanTingTextView;

public final class MemoDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MiLanTingTextView btnMemoCancel;

  @NonNull
  public final MiLanTingTextView btnMemoDelete;

  private MemoDeleteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MiLanTingTextView btnMemoCancel, @NonNull MiLanTingTextView btnMemoDelete) {
    this.rootView = rootView;
    this.btnMemoCancel = btnMemoCancel;
    this.btnMemoDelete = btnMemoDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent true needs a non-null parent. The
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.memo_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoDeleteDialogBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // id always holds the id being searched when a break occurs. That lets the code after the
    // block name the missing view.
    missingId: {
      id = R.id.btn_memo_cancel;
      MiLanTingTextView btnMemoCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMemoCancel == null) {
        break missingId;
      }

      id = R.id.btn_memo_delete;
      // This is searched only after btn_memo_cancel was found. If both are absent, the message
      // ends in id/btn_memo_cancel.
      MiLanTingTextView btnMemoDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnMemoDelete == null) {
        break missingId;
      }

      // Reached only with both views non-null. The root must be a LinearLayout, or the cast
      // throws.
      return new MemoDeleteDialogBinding((LinearLayout) rootView, btnMemoCancel, btnMemoDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
