/*
 * Binds eight views of a PhoneAttributionActivity to its fields by looking each one up by id in a
 * source view, and nulls those fields again on unbind. The one-argument constructor searches the
 * activity window's decor view, so the content view must already be set when it runs. Each
 * Butterknife required lookup fails at construction if the id is absent or the view has a
 * different type than the field expects.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PhoneAttributionActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, and set to null there, which is how a repeated unbind is
   * detected.
   */
  private PhoneAttributionActivity target;

  @UiThread
  public PhoneAttributionActivity_ViewBinding(PhoneAttributionActivity target) {
    // The decor view spans the whole window, so every id in the inflated content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneAttributionActivity_ViewBinding(PhoneAttributionActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    // This field is bound as an AutoCompleteTextView, while card and copy are both
    // MaterialCardView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", AutoCompleteTextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneAttributionActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before clearing the activity's view
    // fields.
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.fab = null;
    target.textView = null;
    target.card = null;
    target.copy = null;
  }
}
