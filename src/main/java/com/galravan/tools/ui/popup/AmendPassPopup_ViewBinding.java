/*
 * Binds an AmendPassPopup's root and its two password fields through Butter Knife. It sends
 * debounced clicks on the edit button to the popup's edit method. unbind clears the fields,
 * detaches the listener and throws if called a second time.
 */
package com.galravan.tools.ui.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.PasswordEditText;

public class AmendPassPopup_ViewBinding implements Unbinder {
  private AmendPassPopup target;

  /**
   * Kept only so unbind can detach the listener; the popup holds no field for this button.
   */
  private View editButtonView;

  @UiThread
  public AmendPassPopup_ViewBinding(AmendPassPopup target) {
    this(target, target);
  }

  @UiThread
  public AmendPassPopup_ViewBinding(final AmendPassPopup target, View source) {
    this.target = target;

    // The root field is declared as View, so the plain lookup needs no type check.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.newPassEdit = Utils.findRequiredViewAsType(source, R.id.newPassEdit, "field 'newPassEdit'", PasswordEditText.class);
    target.newPassRepetitionEdit = Utils.findRequiredViewAsType(source, R.id.newPassRepetitionEdit, "field 'newPassRepetitionEdit'", PasswordEditText.class);
    View editButton = Utils.findRequiredView(source, R.id.editBtn, "method 'edit'");
    editButtonView = editButton;
    // Debouncing stops a quick double tap from calling edit twice, which would start a second
    // password request.
    editButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmendPassPopup target = this.target;
    // The cleared target is what marks the binding as used, so unbinding again throws.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.root = null;
    target.newPassEdit = null;
    target.newPassRepetitionEdit = null;

    editButtonView.setOnClickListener(null);
    editButtonView = null;
  }
}
