/*
 * Connects ShareSubFragment's three view fields to views in an inflated layout and clears them
 * again. The constructor looks up each id and checks its class, failing when a view is missing or
 * of another type; unbind sets the fields to null and may run only once.
 */
package com.galravan.tools.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareSubFragment_ViewBinding implements Unbinder {
  private ShareSubFragment target;

  @UiThread
  public ShareSubFragment_ViewBinding(ShareSubFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSubFragment target = this.target;
    if (target == null) {
        // A second unbind call ends here.
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.tips = null;
  }
}
