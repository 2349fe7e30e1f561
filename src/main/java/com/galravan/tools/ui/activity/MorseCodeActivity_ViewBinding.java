/*
 * Binds MorseCodeActivity's view fields to views found by id, and clears them again on unbind. The
 * constructor fills nine fields of the activity directly. Each lookup fails at bind time if a view
 * is missing or has the wrong type. unbind() nulls the same fields so the activity no longer holds
 * its views, and it may only be called once per binding.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MorseCodeActivity_ViewBinding implements Unbinder {
  private MorseCodeActivity target;

  @UiThread
  public MorseCodeActivity_ViewBinding(MorseCodeActivity target) {
    // With only an activity, the window's decor view is the root searched, so the layout must
    // already be set with setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorseCodeActivity_ViewBinding(MorseCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not under source or the view is not of the given class, and
    // the quoted field text goes into that error message.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", AutoCompleteTextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorseCodeActivity target = this.target;
    // The target is taken and cleared before the fields, so a second unbind() hits this null check
    // and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.button1 = null;
    target.button2 = null;
    target.textView = null;
    target.card = null;
    target.copy = null;
  }
}
