/*
 * Connects a MemoActivity to its layout by filling mRecyclerView and sending clicks on the
 * new-memo button to onBtnClick. The button is kept here so that unbind can remove its listener,
 * and unbind may run only once.
 */
package com.galravan.tools.ui.activity.memo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class MemoActivity_ViewBinding implements Unbinder {
  private MemoActivity target;

  private View newMemoButtonView;

  @UiThread
  public MemoActivity_ViewBinding(MemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemoActivity_ViewBinding(final MemoActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_memo_list, "field 'mRecyclerView'", RecyclerView.class);
    // The activity has no field for this button, so this class holds the only reference, which
    // unbinding uses.
    view = Utils.findRequiredView(source, R.id.bt_new_memo, "method 'onBtnClick'");
    newMemoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    newMemoButtonView.setOnClickListener(null);
    newMemoButtonView = null;
  }
}
