/*
 * Binds a SystemMsgPopup. The constructor looks up the content and time text views and attaches
 * debounced listeners: the close view calls target.dismiss and the confirm view calls
 * target.confirm. Both clickable views are kept so unbind can remove their listeners, and unbind
 * then nulls the popup's text view fields.
 */
package com.galravan.tools.ui.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class SystemMsgPopup_ViewBinding implements Unbinder {
  private SystemMsgPopup target;

  private View closeView;

  private View confirmView;

  @UiThread
  public SystemMsgPopup_ViewBinding(SystemMsgPopup target) {
    this(target, target);
  }

  @UiThread
  public SystemMsgPopup_ViewBinding(final SystemMsgPopup target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    // Because close is bound to dismiss rather than confirm, that tap never writes the message id.
    view = Utils.findRequiredView(source, R.id.close, "method 'dismiss'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the cleanup makes a second unbind throw instead of repeating
    // the work on views that were already nulled.
    this.target = null;

    target.content = null;
    target.time = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
