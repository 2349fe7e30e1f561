/*
 * Binds, and later clears, the four view fields of a memo row holder in the ButterKnife binding
 * form that ButterKnife.bind uses for that holder.
 */
package com.galravan.tools.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.MiLanTingBoldTextView;
import com.galravan.tools.ui.widget.MiLanTingTextView;

public class MemoListAdapter$mViewHolder_ViewBinding implements Unbinder {
  private  MemoListAdapter.mViewHolder target;

  @UiThread
  public MemoListAdapter$mViewHolder_ViewBinding( MemoListAdapter.mViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the row or the
    // view has another type, so layout ids and field types must stay in step.
    target.memoItem = Utils.findRequiredViewAsType(source, R.id.memo_item, "field 'memoItem'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MiLanTingBoldTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", MiLanTingTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", MiLanTingTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
     MemoListAdapter.mViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memoItem = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
