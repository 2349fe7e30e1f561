/*
 * Wires CompoentConstellationActivity's bound fields and back button to views. The one-argument
 * constructor searches the window's decor view. The two-argument one fills recyclerView and
 * mTopLayout as required typed views and sets a debouncing listener on back that calls
 * target.back(). unbind nulls those fields, detaches the listener and may run once only.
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

public class CompoentConstellationActivity_ViewBinding implements Unbinder {
  private CompoentConstellationActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View backView;

  @UiThread
  public CompoentConstellationActivity_ViewBinding(CompoentConstellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompoentConstellationActivity_ViewBinding(final CompoentConstellationActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'mTopLayout'", ViewGroup.class);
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
    CompoentConstellationActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTopLayout = null;

    // Detaching the listener lets the back view stop referring to the activity through the
    // anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
