/*
 * Binds a SyncCollectPopup. The constructor assigns root and rv by id and sends clicks on the sync
 * view to target.sync through a DebouncingOnClickListener. unbind clears those fields and the
 * listener. It may be called only once, since it nulls target first and throws if target is
 * already null.
 */
package com.galravan.tools.ui.popup;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class SyncCollectPopup_ViewBinding implements Unbinder {
  private SyncCollectPopup target;

  private View syncView;

  @UiThread
  public SyncCollectPopup_ViewBinding(SyncCollectPopup target) {
    this(target, target);
  }

  @UiThread
  public SyncCollectPopup_ViewBinding(final SyncCollectPopup target, View source) {
    this.target = target;

    View view;
    // root is checked only as a ViewGroup, so any container with that id satisfies the cast.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The view is stored in syncView because unbind needs it later to remove the listener.
    view = Utils.findRequiredView(source, R.id.sync, "method 'sync'");
    syncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sync();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncCollectPopup target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on a syncView
    // that was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.rv = null;

    syncView.setOnClickListener(null);
    syncView = null;
  }
}
