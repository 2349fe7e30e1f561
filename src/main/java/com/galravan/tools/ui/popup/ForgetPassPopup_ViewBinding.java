/*
 * Binds ForgetPassPopup's root view and two input fields and connects the query and kefu views to
 * debounced click listeners that call edit and kefu. unbind clears the fields and listeners and
 * may be called only once.
 */
package com.galravan.tools.ui.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class ForgetPassPopup_ViewBinding implements Unbinder {
  private ForgetPassPopup target;

  private View queryButton;

  private View kefuButton;

  @UiThread
  public ForgetPassPopup_ViewBinding(ForgetPassPopup target) {
    // The popup itself is the root for all lookups.
    this(target, target);
  }

  @UiThread
  public ForgetPassPopup_ViewBinding(ForgetPassPopup target, View source) {
    this.target = target;

    View view;
    // root is a plain View, so it needs no cast.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.userEdit = Utils.findRequiredViewAsType(source, R.id.userEdit, "field 'userEdit'", AppCompatEditText.class);
    target.keyEdit = Utils.findRequiredViewAsType(source, R.id.keyEdit, "field 'keyEdit'", AppCompatEditText.class);
    // queryBtn has no field on the popup; only its listener is set, and the view is kept so unbind
    // can clear it.
    view = Utils.findRequiredView(source, R.id.queryBtn, "method 'edit'");
    queryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edit();
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "method 'kefu'");
    kefuButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.kefu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassPopup target = this.target;
    // Calling unbind twice throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.userEdit = null;
    target.keyEdit = null;

    // The listeners are removed so the buttons stop referencing the popup.
    queryButton.setOnClickListener(null);
    queryButton = null;
    kefuButton.setOnClickListener(null);
    kefuButton = null;
  }
}
