/*
 * Connects ShareFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's public fields, and wires the two icon buttons to the fragment's
 * click methods. unbind reverses all of this, and may run only once.
 */
package com.galravan.tools.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;

/**
 * Keeps the fragment and the two clickable views so unbind can clear the fields and the click
 * listeners it set.
 */
public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  private View myIssueView;

  private View issueView;

  @UiThread
  public ShareFragment_ViewBinding(ShareFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. A layout change therefore fails at bind time rather than leaving a null field to fail
    // later.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ShapeEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.myIssue, "field 'myIssue' and method 'myIssue'");
    target.myIssue = Utils.castView(view, R.id.myIssue, "field 'myIssue'", ImageView.class);
    myIssueView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap runs myIssue once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myIssue();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue, "field 'issue' and method 'upload'");
    target.issue = Utils.castView(view, R.id.issue, "field 'issue'", ImageView.class);
    issueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upload();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tab_web = Utils.findRequiredViewAsType(source, R.id.tab_web, "field 'tab_web'", ShapeLinearLayout.class);
    target.tab_hot = Utils.findRequiredViewAsType(source, R.id.tab_hot, "field 'tab_hot'", ShapeLinearLayout.class);
    target.tab_my = Utils.findRequiredViewAsType(source, R.id.tab_my, "field 'tab_my'", ShapeLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.myIssue = null;
    target.issue = null;
    target.viewpager = null;
    target.tab_web = null;
    target.tab_hot = null;
    target.tab_my = null;

    // Removing the listeners drops the views' references to the fragment.
    myIssueView.setOnClickListener(null);
    myIssueView = null;
    issueView.setOnClickListener(null);
    issueView = null;
  }
}
