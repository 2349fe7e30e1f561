/*
 * Binds a WechatQrcodePayPopup: it finds the required icon image view in the source and assigns it
 * to the popup, then attaches a debounced click listener on saveBtn that calls save. unbind clears
 * both once and throws if it is called again.
 */
package com.galravan.tools.ui.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class WechatQrcodePayPopup_ViewBinding implements Unbinder {
  private WechatQrcodePayPopup target;

  private View saveButton;

  @UiThread
  public WechatQrcodePayPopup_ViewBinding(WechatQrcodePayPopup target) {
    this(target, target);
  }

  @UiThread
  public WechatQrcodePayPopup_ViewBinding(final WechatQrcodePayPopup target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'save'");
    // The button is kept only here, not on the popup, so that unbind can later detach its
    // listener.
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatQrcodePayPopup target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.icon = null;

    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
