/*
 * Binds three views from a LiveChinaActivity layout into the activity's fields and clears them
 * again on unbind, as a ButterKnife Unbinder. The one-argument constructor searches the window's
 * decor view, so the activity's content must be set before binding.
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

public class LiveChinaActivity_ViewBinding implements Unbinder {
  private LiveChinaActivity target;

  @UiThread
  public LiveChinaActivity_ViewBinding(LiveChinaActivity target) {
    // Uses the whole window decor view as the search root, so this must run after setContentView
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveChinaActivity_ViewBinding(LiveChinaActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes binding fail instead
    // of leaving a null field.
    target.root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChinaActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws here instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.rv = null;
  }
}
