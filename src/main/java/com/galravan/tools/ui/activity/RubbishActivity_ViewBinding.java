/*
 * Fills RubbishActivity's view fields by looking up each id in a source view and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the source, so the
 * activity's content view must already be set when it is called. Each lookup throws if the id is
 * missing or the view has a different type, naming the field in the message.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class RubbishActivity_ViewBinding implements Unbinder {
  private RubbishActivity target;

  @UiThread
  public RubbishActivity_ViewBinding(RubbishActivity target) {
    // getDecorView covers the whole window, so any id inside the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RubbishActivity_ViewBinding(RubbishActivity target, View source) {
    this.target = target;

    // Fields are assigned in this order. The first lookup that fails throws, which leaves the
    // fields after it unassigned.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textview1'", TextView.class);
    target.textview2 = Utils.findRequiredViewAsType(source, R.id.textview2, "field 'textview2'", TextView.class);
    target.cardview1 = Utils.findRequiredViewAsType(source, R.id.cardview1, "field 'cardview1'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RubbishActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call hits this check and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.root = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.fab = null;
    target.textview1 = null;
    target.textview2 = null;
    target.cardview1 = null;
  }
}
