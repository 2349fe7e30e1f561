/*
 * Binds three views in a Home2Fragment layout to its menu, settings and notification methods. The
 * constructor looks up each required view, attaches a debounced click listener that forwards to
 * the target, and keeps the view so unbind can detach it later. unbind may run at most once; a
 * second call throws because target is already null.
 */
package com.galravan.tools.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class Home2Fragment_ViewBinding implements Unbinder {
  private Home2Fragment target;

  private View menuView;

  private View settingsView;

  private View notificationView;

  @UiThread
  public Home2Fragment_ViewBinding(final Home2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if this id is not in source, and its error message names the bound
    // method. The debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.menu, "method 'menu'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menu();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'settings'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settings();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification, "method 'notification'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.notification();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as released. Each listener is then removed so the views no
    // longer hold the fragment captured in the anonymous listeners.
    target = null;

    menuView.setOnClickListener(null);
    menuView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
  }
}
