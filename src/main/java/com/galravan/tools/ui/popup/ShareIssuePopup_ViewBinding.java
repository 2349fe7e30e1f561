/*
 * Binds a ShareIssuePopup. The constructor assigns root and the three ShapeEditText fields by id
 * and attaches debounced click listeners that call issue, example and close. Each clickable view
 * is kept in a field so unbind can detach its listener, and unbind also nulls the popup's fields.
 * If a view is missing from the layout or has the wrong type, the constructor fails during lookup.
 */
package com.galravan.tools.ui.popup;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.hjq.shape.view.ShapeEditText;

public class ShareIssuePopup_ViewBinding implements Unbinder {
  private ShareIssuePopup target;

  private View issueView;

  private View exampleView;

  private View closeView;

  @UiThread
  public ShareIssuePopup_ViewBinding(ShareIssuePopup target) {
    this(target, target);
  }

  @UiThread
  public ShareIssuePopup_ViewBinding(final ShareIssuePopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType casts to the class it is given, so these ids must resolve to a
    // RelativeLayout and to ShapeEditText views.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", ShapeEditText.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.editDesc, "field 'editDesc'", ShapeEditText.class);
    target.editUrl = Utils.findRequiredViewAsType(source, R.id.editUrl, "field 'editUrl'", ShapeEditText.class);
    view = Utils.findRequiredView(source, R.id.issue, "method 'issue'");
    issueView = view;
    // Debouncing ignores clicks that arrive in quick succession, which lowers the chance that a
    // double tap calls issue twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.issue();
      }
    });
    view = Utils.findRequiredView(source, R.id.example, "method 'example'");
    exampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.example();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareIssuePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind single-use, so a repeat call throws.
    this.target = null;

    target.root = null;
    target.editName = null;
    target.editDesc = null;
    target.editUrl = null;

    issueView.setOnClickListener(null);
    issueView = null;
    exampleView.setOnClickListener(null);
    exampleView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
