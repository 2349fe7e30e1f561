/*
 * Gives typed access to the fifteen views with IDs in activity_login_and_register, all under a
 * LinearLayoutCompat root. They include a user name input, two password inputs, a check box, a
 * ShapeButton, several text and image views, and the layouts around them. inflate always loads
 * that layout and calls bind. bind finds each view by ID in a fixed order, throws on the first one
 * not found, and otherwise hands the full set to the private constructor.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.AutoLinkStyleTextView;
import com.galravan.tools.ui.widget.PasswordEditText;
import com.galravan.tools.ui.widget.SmoothCheckBox;
import com.hjq.shape.view.ShapeButton;

public final class ActivityLoginAndRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayoutCompat, so the layout's
   * top view must be that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AutoLinkStyleTextView clauseTv;

  @NonNull
  public final AppCompatEditText editUserName;

  /**
   * editUserPass and editUserRepetitionPass share the PasswordEditText type but are separate views
   * with their own IDs. bind requires both, so a layout with only one password box fails.
   */
  @NonNull
  public final PasswordEditText editUserPass;

  @NonNull
  public final PasswordEditText editUserRepetitionPass;

  @NonNull
  public final AppCompatTextView forgetPass;

  /**
   * loginActionLayout is a RelativeLayout while registerActionLayout is a LinearLayout. Each
   * field's type must match its view in the layout, because the assignment from the generic lookup
   * casts to the declared type. A mismatch therefore shows up as a ClassCastException, not as the
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout loginActionLayout;

  @NonNull
  public final ShapeButton loginOrRegister;

  @NonNull
  public final AppCompatTextView loginTv;

  @NonNull
  public final AppCompatImageView qqLogin;

  @NonNull
  public final AppCompatTextView registerAccount;

  @NonNull
  public final LinearLayout registerActionLayout;

  @NonNull
  public final AppCompatTextView registerTv;

  @NonNull
  public final SmoothCheckBox scb;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final AppCompatImageView weChatLogin;

  /**
   * Private, so every instance comes from bind with all fifteen views already found. The
   * constructor stores them without further checks.
   */
  private ActivityLoginAndRegisterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AutoLinkStyleTextView clauseTv, @NonNull AppCompatEditText editUserName,
      @NonNull PasswordEditText editUserPass, @NonNull PasswordEditText editUserRepetitionPass,
      @NonNull AppCompatTextView forgetPass, @NonNull RelativeLayout loginActionLayout,
      @NonNull ShapeButton loginOrRegister, @NonNull AppCompatTextView loginTv,
      @NonNull AppCompatImageView qqLogin, @NonNull AppCompatTextView registerAccount,
      @NonNull LinearLayout registerActionLayout, @NonNull AppCompatTextView registerTv,
      @NonNull SmoothCheckBox scb, @NonNull RelativeLayout top,
      @NonNull AppCompatImageView weChatLogin) {
    this.rootView = rootView;
    this.clauseTv = clauseTv;
    this.editUserName = editUserName;
    this.editUserPass = editUserPass;
    this.editUserRepetitionPass = editUserRepetitionPass;
    this.forgetPass = forgetPass;
    this.loginActionLayout = loginActionLayout;
    this.loginOrRegister = loginOrRegister;
    this.loginTv = loginTv;
    this.qqLogin = qqLogin;
    this.registerAccount = registerAccount;
    this.registerActionLayout = registerActionLayout;
    this.registerTv = registerTv;
    this.scb = scb;
    this.top = top;
    this.weChatLogin = weChatLogin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAndRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAndRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView below. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_and_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing ID throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAndRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, from clauseTv to weChatLogin, and stop
      // at the first null. For example, if forgetPass and scb are both missing, id holds
      // R.id.forgetPass when the block is left, and scb is never searched.
      id = R.id.clauseTv;
      AutoLinkStyleTextView clauseTv = ViewBindings.findChildViewById(rootView, id);
      if (clauseTv == null) {
        break missingId;
      }

      id = R.id.editUserName;
      AppCompatEditText editUserName = ViewBindings.findChildViewById(rootView, id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.editUserPass;
      PasswordEditText editUserPass = ViewBindings.findChildViewById(rootView, id);
      if (editUserPass == null) {
        break missingId;
      }

      id = R.id.editUserRepetitionPass;
      PasswordEditText editUserRepetitionPass = ViewBindings.findChildViewById(rootView, id);
      if (editUserRepetitionPass == null) {
        break missingId;
      }

      id = R.id.forgetPass;
      AppCompatTextView forgetPass = ViewBindings.findChildViewById(rootView, id);
      if (forgetPass == null) {
        break missingId;
      }

      id = R.id.loginActionLayout;
      RelativeLayout loginActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginActionLayout == null) {
        break missingId;
      }

      id = R.id.loginOrRegister;
      ShapeButton loginOrRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginOrRegister == null) {
        break missingId;
      }

      id = R.id.loginTv;
      AppCompatTextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.qqLogin;
      AppCompatImageView qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.registerAccount;
      AppCompatTextView registerAccount = ViewBindings.findChildViewById(rootView, id);
      if (registerAccount == null) {
        break missingId;
      }

      id = R.id.registerActionLayout;
      LinearLayout registerActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerActionLayout == null) {
        break missingId;
      }

      id = R.id.registerTv;
      AppCompatTextView registerTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.scb;
      SmoothCheckBox scb = ViewBindings.findChildViewById(rootView, id);
      if (scb == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.weChatLogin;
      AppCompatImageView weChatLogin = ViewBindings.findChildViewById(rootView, id);
      if (weChatLogin == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast to LinearLayoutCompat happens
      // last.
      return new ActivityLoginAndRegisterBinding((LinearLayoutCompat) rootView, clauseTv,
          editUserName, editUserPass, editUserRepetitionPass, forgetPass, loginActionLayout,
          loginOrRegister, loginTv, qqLogin, registerAccount, registerActionLayout, registerTv, scb,
          top, weChatLogin);
    }
    // The label missingId and this local share a name without clashing, because Java keeps labels
    // apart from variable names. id names the first absent view, so a missing loginTv gives a
    // message ending in id/loginTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
