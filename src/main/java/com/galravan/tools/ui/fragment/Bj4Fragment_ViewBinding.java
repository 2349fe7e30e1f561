/*
 * Binds Bj4Fragment's views to an inflated layout and routes floating-button clicks to its add
 * method. The constructor finds the RecyclerView and button by id and stores them in the
 * fragment's fields. It then attaches a debouncing click listener to the button. unbind reverses
 * this by nulling the fields and detaching the listener. unbind throws if the bindings were
 * already cleared.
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

public class Bj4Fragment_ViewBinding implements Unbinder {
  private Bj4Fragment target;

  /**
   * Kept only so unbind can detach the click listener later.
   */
  private View fabView;

  @UiThread
  public Bj4Fragment_ViewBinding(final Bj4Fragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'add'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", ExtendedFloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Bj4Fragment target = this.target;
    // A null target means unbind already ran once, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFab = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
