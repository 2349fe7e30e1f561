/*
 * Looks up the root WebView for BrowserToolsActivity, using the window's decor view when no source
 * view is given, and fails if it is missing or of another type. unbind clears the field and the
 * stored target, so a second call throws IllegalStateException.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class BrowserToolsActivity_ViewBinding implements Unbinder {
  private BrowserToolsActivity target;

  @UiThread
  public BrowserToolsActivity_ViewBinding(BrowserToolsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserToolsActivity_ViewBinding(BrowserToolsActivity target,
                                          View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserToolsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
  }
}
