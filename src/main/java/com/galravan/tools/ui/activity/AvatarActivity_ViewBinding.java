/*
 * Connects AvatarActivity's root, toolbar, tabs and viewPager fields to the views with matching
 * ids, and clears them on unbind. The one-argument constructor searches the activity window's
 * decor view.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.galravan.tools.R;
import com.google.android.material.tabs.TabLayout;

public class AvatarActivity_ViewBinding implements Unbinder {
  private AvatarActivity activity;

  @UiThread
  public AvatarActivity_ViewBinding(AvatarActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AvatarActivity_ViewBinding(AvatarActivity activity, View view) {
    this.activity = activity;

    // Each lookup throws if the id is absent or the view has a different type. A layout lacking
    // tabs or view_pager therefore fails here, before onCreate touches them.
    activity.root = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ViewGroup.class);
    activity.toolbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.tabs = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabs'", TabLayout.class);
    activity.viewPager = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarActivity activity = this.activity;
    // Unbinding twice throws, since the activity reference was already cleared.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // All four fields are nulled so the activity no longer holds its views.
    activity.root = null;
    activity.toolbar = null;
    activity.tabs = null;
    activity.viewPager = null;
  }
}
