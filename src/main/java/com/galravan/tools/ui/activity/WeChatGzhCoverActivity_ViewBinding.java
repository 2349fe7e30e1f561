/*
 * Assigns WeChatGzhCoverActivity's five view fields from a root view and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as that root, so it
 * must run after the layout is set. Each lookup uses ButterKnife's findRequiredViewAsType, which
 * throws an exception naming the field when the id is missing or the view has another type.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class WeChatGzhCoverActivity_ViewBinding implements Unbinder {
  private WeChatGzhCoverActivity target;

  @UiThread
  public WeChatGzhCoverActivity_ViewBinding(WeChatGzhCoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatGzhCoverActivity_ViewBinding(WeChatGzhCoverActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatGzhCoverActivity target = this.target;
    // target is nulled before the fields, so a second unbind hits this check and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.fab = null;
  }
}
