/*
 * Binds an AgreementPopup's root and clause text fields through Butter Knife. It sends clicks on
 * the confirm and exit views to the popup's onClick through debouncing listeners. unbind clears
 * the fields and detaches those listeners.
 */
package com.galravan.tools.ui.popup;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.AutoLinkStyleTextView;

public class AgreementPopup_ViewBinding implements Unbinder {
  private AgreementPopup target;

  /**
   * These views are kept only so unbind can clear their listeners; the popup has no fields for
   * them.
   */
  private View confirmView;

  private View exitView;

  @UiThread
  public AgreementPopup_ViewBinding(AgreementPopup target) {
    this(target, target);
  }

  @UiThread
  public AgreementPopup_ViewBinding(final AgreementPopup target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, while the popup is being created.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field \'root\'", ViewGroup.class);
    target.clauseTv = Utils.findRequiredViewAsType(
        source, R.id.clauseTv, "field \'clauseTv\'", AutoLinkStyleTextView.class);
    // This is the id the popup's onClick switches on for its confirm branch.
    View confirm = Utils.findRequiredView(source, R.id.confrim, "method \'onClick\'");
    confirmView = confirm;
    confirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View exit = Utils.findRequiredView(source, R.id.exit, "method \'onClick\'");
    exitView = exit;
    exit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementPopup target = this.target;
    // After the first unbind the target is null, so a repeated call fails rather than clearing
    // things twice.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.root = null;
    target.clauseTv = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
