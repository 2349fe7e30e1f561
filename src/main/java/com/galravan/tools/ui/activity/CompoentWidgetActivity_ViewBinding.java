/*
 * Wires CompoentWidgetActivity's bound fields and back button to views. The one-argument
 * constructor searches the window's decor view. The two-argument one fills mTopLayout and
 * mRecyclerview as required typed views and sets a debouncing listener on back that calls
 * target.back(). unbind may run only once: it nulls both fields and detaches the listener.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class CompoentWidgetActivity_ViewBinding implements Unbinder {
  private CompoentWidgetActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View backView;

  @UiThread
  public CompoentWidgetActivity_ViewBinding(CompoentWidgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompoentWidgetActivity_ViewBinding(final CompoentWidgetActivity target, View source) {
    this.target = target;

    View view;
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'mTopLayout'", ViewGroup.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompoentWidgetActivity target = this.target;
    // A repeated unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLayout = null;
    target.mRecyclerview = null;

    // Detaching the listener lets the back view stop referring to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
