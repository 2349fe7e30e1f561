/*
 * Wraps one inflated memo row (a LinearLayout root holding two MiLanTingTextView children and one
 * MiLanTingBoldTextView child) so callers reach each view through a final field instead of looking
 * it up. Both inflate overloads load R.layout.memo_item_layout and pass the result to bind. bind
 * looks up each child by id and builds the instance. Callers that already hold the row view can
 * call bind directly. A missing child stops binding with a NullPointerException that names the id
 * it could not find.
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
import com.galravan.tools.ui.widget.MiLanTingBoldTextView;
import com.galravan.tools.ui.widget.MiLanTingTextView;

public final class MemoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView. The root's own reference comes from a cast in bind, because
   * findChildViewById only searches below the root.
   */
  @NonNull
  public final LinearLayout memoItem;

  @NonNull
  public final MiLanTingTextView tvContent;

  @NonNull
  public final MiLanTingTextView tvTime;

  @NonNull
  public final MiLanTingBoldTextView tvTitle;

  private MemoItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout memoItem,
      @NonNull MiLanTingTextView tvContent, @NonNull MiLanTingTextView tvTime,
      @NonNull MiLanTingBoldTextView tvTitle) {
    this.rootView = rootView;
    this.memoItem = memoItem;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout params. Attaching happens by
    // hand just below, so attachToParent set to true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.memo_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the row's root is not a LinearLayout.
      LinearLayout memoItem = (LinearLayout) rootView;

      // id is set before each lookup so that after a break it still names the view that failed.
      // For example, if tv_content is found but tv_time is absent, the message ends with the
      // resource name of tv_time.
      id = R.id.tv_content;
      MiLanTingTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MiLanTingTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MiLanTingBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MemoItemLayoutBinding((LinearLayout) rootView, memoItem, tvContent, tvTime,
          tvTitle);
    }
    // getResourceName gives the package:id/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
