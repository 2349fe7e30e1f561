/*
 * Binds CollectFragment's list, refresh layout and floating button to the inflated layout and
 * wires three click targets. The constructor stores rv, srl and fab in the fragment's fields. It
 * attaches debouncing click listeners that call collectManager, sync and upload. The sync and
 * upload views are not stored on the fragment, so this binder keeps them itself. unbind nulls the
 * fragment's fields and detaches all three listeners, and throws if it has already run.
 */
package com.galravan.tools.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  private View fabView;

  /**
   * Held only so unbind can remove the sync listener; the fragment has no field for this view.
   */
  private View syncView;

  /**
   * Held only so unbind can remove the upload listener.
   */
  private View uploadView;

  @UiThread
  public CollectFragment_ViewBinding(final CollectFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // The quoted description names both the field and the method, and is only used in the error
    // raised if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'collectManager'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectManager();
      }
    });
    // The sync view is looked up only to attach the listener, so nothing is assigned on the
    // target.
    view = Utils.findRequiredView(source, R.id.sync, "method 'sync'");
    syncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sync();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload, "method 'upload'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields already cleared and call
    // listeners on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.fab = null;

    // Each of the three listeners is detached, so clicks after unbind no longer reach the
    // fragment.
    fabView.setOnClickListener(null);
    fabView = null;
    syncView.setOnClickListener(null);
    syncView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
