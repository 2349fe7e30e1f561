/*
 * Wires a MagnetRecommendPopup to its layout. mRootview is filled from the root id, and clicks on
 * the cancel and down views call cancel and down through debouncing listeners. unbind clears the
 * field and both listeners, and it throws if called a second time.
 */
package com.galravan.tools.ui.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class MagnetRecommendPopup_ViewBinding implements Unbinder {
  private MagnetRecommendPopup target;

  private View cancelView;

  private View downView;

  @UiThread
  public MagnetRecommendPopup_ViewBinding(MagnetRecommendPopup target) {
    // Uses the popup both as the target and as the view searched for ids.
    this(target, target);
  }

  @UiThread
  public MagnetRecommendPopup_ViewBinding(final MagnetRecommendPopup target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, quoting the field name in the message.
    target.mRootview = Utils.findRequiredView(source, R.id.rootview, "field 'mRootview'");
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelView = view;
    // Repeated taps are dropped until the main thread re-enables clicks, so cancel runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "method 'down'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.down();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MagnetRecommendPopup target = this.target;
    // target is set to null right after this check, so the first call succeeds and any later one
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootview = null;

    // Removing the listeners drops their references to the popup.
    cancelView.setOnClickListener(null);
    cancelView = null;
    downView.setOnClickListener(null);
    downView = null;
  }
}
