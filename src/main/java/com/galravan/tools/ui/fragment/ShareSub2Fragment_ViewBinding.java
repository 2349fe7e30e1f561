/*
 * Binds ShareSub2Fragment's RecyclerView from the inflated layout into its rv field and clears
 * that field on unbind, which may run only once. A missing or wrongly typed view throws at bind
 * time.
 */
package com.galravan.tools.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class ShareSub2Fragment_ViewBinding implements Unbinder {
  private ShareSub2Fragment target;

  @UiThread
  public ShareSub2Fragment_ViewBinding(ShareSub2Fragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSub2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
