/*
 * Binds the popup_system_msg layout: a LinearLayout root containing a close image and three
 * AppCompatTextViews for confirm, content and time. Both inflate overloads route through bind,
 * which resolves each child under the root by ID. The binding is created only when all lookups
 * succeed; the first ID not found is reported in a NullPointerException. The private constructor
 * fixes the resolved views in final fields.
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

public final class PopupSystemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final AppCompatTextView content;

  /**
   * Filled from rootView itself in bind, so it is the same instance getRoot() returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView time;

  private PopupSystemMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull AppCompatTextView confirm, @NonNull AppCompatTextView content,
      @NonNull LinearLayout root, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.content = content;
    this.root = root;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to resolve layout parameters; attaching is done separately
   * through addView and requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static PopupSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSystemMsgBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast after close, confirm and content are found but before time is looked up.
      // A root of the wrong type therefore throws ClassCastException before a missing time view
      // can be reported.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new PopupSystemMsgBinding((LinearLayout) rootView, close, confirm, content, root,
          time);
    }
    // id keeps the last ID assigned before the break; if only time is absent, the message names
    // R.id.time's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
