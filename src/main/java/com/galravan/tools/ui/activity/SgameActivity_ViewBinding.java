/*
 * Looks up four required views of an SgameActivity by id, stores them in its fields, and sets
 * those fields back to null on unbind.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galravan.tools.R;

public class SgameActivity_ViewBinding implements Unbinder {
  private SgameActivity target;

  @UiThread
  public SgameActivity_ViewBinding(SgameActivity target) {
    // Without an explicit view, lookups search the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SgameActivity_ViewBinding(SgameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, so a mismatched layout fails
    // here.
    target.root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SgameActivity target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.rv = null;
    target.rv1 = null;
  }
}
