/*
 * Links TipsBuyVipActivity's toolbar and content fields to their views and sends clicks on the
 * cancel and confirm views to the activity's onClick. unbind clears the fields and removes those
 * listeners.
 */
package com.galravan.tools.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class TipsBuyVipActivity_ViewBinding implements Unbinder {
  private TipsBuyVipActivity target;

  /**
   * Kept so that unbind can detach the click listeners it set here.
   */
  private View cancelView;

  private View confirmView;

  @UiThread
  public TipsBuyVipActivity_ViewBinding(TipsBuyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipsBuyVipActivity_ViewBinding(TipsBuyVipActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks. Both buttons call the same
    // onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsBuyVipActivity target = this.target;
    // Unbinding works once only, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mContent = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the stored views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
