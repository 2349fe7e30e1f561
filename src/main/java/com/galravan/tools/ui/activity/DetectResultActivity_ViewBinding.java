/*
 * Connects DetectResultActivity to its layout. The constructor looks up the image and name views
 * into the activity's fields and hooks the back, exact and error views to the matching activity
 * methods through debounced click listeners. Those three views are kept in fields so that unbind
 * can remove their listeners and clear every reference, after which this binding cannot be used
 * again.
 */
package com.galravan.tools.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.AutoScaleWidthImageView;

public class DetectResultActivity_ViewBinding implements Unbinder {
  private DetectResultActivity target;

  private View backView;

  private View exactView;

  private View errorView;

  @UiThread
  public DetectResultActivity_ViewBinding(DetectResultActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetectResultActivity_ViewBinding(final DetectResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, and the quoted text names the member in
    // that error.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", AutoScaleWidthImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameView'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a rapid
    // double tap from running back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.exactLayout, "method 'exact'");
    exactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exact();
      }
    });
    view = Utils.findRequiredView(source, R.id.errorLayout, "method 'error'");
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.error();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectResultActivity target = this.target;
    // A second unbind finds target already null and throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mNameView = null;

    backView.setOnClickListener(null);
    backView = null;
    exactView.setOnClickListener(null);
    exactView = null;
    errorView.setOnClickListener(null);
    errorView = null;
  }
}
