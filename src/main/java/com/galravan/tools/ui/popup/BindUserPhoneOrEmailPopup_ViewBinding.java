/*
 * Connects BindUserPhoneOrEmailPopup to its layout. ButterKnife.bind(this) in the popup's onCreate
 * builds this class, which looks up the four annotated fields in the source view and sets click
 * listeners that call sendSMSCode, cancel and bind. unbind undoes all of it and may run only once.
 */
package com.galravan.tools.ui.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.textview.MaterialTextView;

public class BindUserPhoneOrEmailPopup_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as released.
   */
  private BindUserPhoneOrEmailPopup target;

  /**
   * Kept only so that unbind can detach this view's listener.
   */
  private View viewCancel;

  private View viewBind;

  private View viewDismiss;

  private View viewSendSMSCode;

  @UiThread
  public BindUserPhoneOrEmailPopup_ViewBinding(BindUserPhoneOrEmailPopup target) {
    this(target, target);
  }

  /**
   * findRequiredView and its typed variants throw if an id is absent from the layout or the view
   * has the wrong type. The text argument names the field or method in that error.
   */
  @UiThread
  public BindUserPhoneOrEmailPopup_ViewBinding(final BindUserPhoneOrEmailPopup target,
      View source) {
    this.target = target;

    View view;
    target.bindTypeName = Utils.findRequiredViewAsType(source, R.id.bindTypeName, "field 'bindTypeName'", AppCompatTextView.class);
    target.bindTypeEdit = Utils.findRequiredViewAsType(source, R.id.bindTypeEdit, "field 'bindTypeEdit'", AppCompatEditText.class);
    // The send-code view is both a field and a click target. It is found once, then cast for the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.sendSMSCode, "field 'sendSMSCode' and method 'sendSMSCode'");
    target.sendSMSCode = Utils.castView(view, R.id.sendSMSCode, "field 'sendSMSCode'", MaterialTextView.class);
    viewSendSMSCode = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a fast double tap
    // does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendSMSCode();
      }
    });
    target.smsCodeEdit = Utils.findRequiredViewAsType(source, R.id.smsCodeEdit, "field 'smsCodeEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    // Cancel and dismiss are separate views that are bound to the same method.
    view = Utils.findRequiredView(source, R.id.dismiss, "method 'cancel'");
    viewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind, "method 'bind'");
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindUserPhoneOrEmailPopup target = this.target;
    // A second unbind throws instead of touching views that have already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindTypeName = null;
    target.bindTypeEdit = null;
    target.sendSMSCode = null;
    target.smsCodeEdit = null;

    viewSendSMSCode.setOnClickListener(null);
    viewSendSMSCode = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
  }
}
