/*
 * Copies SettingActivity's six bound views into its fields by looking up each id in a source view
 * and checking the view against the field's type, then nulls them again on unbind.
 * Utils.findRequiredViewAsType throws when an id is missing or holds a view of another type, so a
 * layout without these ids fails as soon as it is bound. unbind works once: the first call clears
 * the target, and any later call throws IllegalStateException.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view holds everything set by setContentView, so this constructor must run after
    // the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.qlhc = Utils.findRequiredViewAsType(source, R.id.qlhc, "field 'qlhc'", MaterialCardView.class);
    target.gywm = Utils.findRequiredViewAsType(source, R.id.gywm, "field 'gywm'", MaterialCardView.class);
    target.xzj = Utils.findRequiredViewAsType(source, R.id.xzj, "field 'xzj'", MaterialCardView.class);
    target.hc = Utils.findRequiredViewAsType(source, R.id.hc, "field 'hc'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A null target marks bindings that were already cleared, which makes a second unbind fail
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.qlhc = null;
    target.gywm = null;
    target.xzj = null;
    target.hc = null;
  }
}
