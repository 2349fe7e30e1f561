/*
 * Binds Music2Activity's six view fields to views found by id and clears them again on unbind.
 * Each lookup checks both that the id exists under the root and that the view has the expected
 * class, failing at bind time otherwise. unbind() nulls the same fields and can only succeed once
 * per binding.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class Music2Activity_ViewBinding implements Unbinder {
  private Music2Activity target;

  @UiThread
  public Music2Activity_ViewBinding(Music2Activity target) {
    // The decor view is the search root here, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Music2Activity_ViewBinding(Music2Activity target, View source) {
    this.target = target;

    // The quoted field name goes into the error message thrown if R.id.root is missing or is not a
    // ViewGroup.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Music2Activity target = this.target;
    // The target is cleared before the fields, so calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.toolbar = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.fab = null;
    target.mRecyclerView = null;
  }
}
