/*
 * Looks up each view of an IdiomActivity by id under a source view, casts it to the field's type
 * and stores it in that field of the activity, then sets those fields back to null on unbind. Each
 * lookup is required, so a missing id or a view of the wrong type fails during construction
 * instead of leaving a null field. A binding can be unbound only once.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class IdiomActivity_ViewBinding implements Unbinder {
  private IdiomActivity target;

  @UiThread
  public IdiomActivity_ViewBinding(IdiomActivity target) {
    // With no explicit source, the window's decor view is the root to search, so every id must
    // exist somewhere in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdiomActivity_ViewBinding(IdiomActivity target, View source) {
    this.target = target;

    // Each lookup's description string names the field, so a failed lookup reports which field
    // lacked a view of the expected type.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textview1'", TextView.class);
    target.textview2 = Utils.findRequiredViewAsType(source, R.id.textview2, "field 'textview2'", TextView.class);
    target.textview3 = Utils.findRequiredViewAsType(source, R.id.textview3, "field 'textview3'", TextView.class);
    target.textview4 = Utils.findRequiredViewAsType(source, R.id.textview4, "field 'textview4'", TextView.class);
    target.textview5 = Utils.findRequiredViewAsType(source, R.id.textview5, "field 'textview5'", TextView.class);
    target.textview6 = Utils.findRequiredViewAsType(source, R.id.textview6, "field 'textview6'", TextView.class);
    target.textview7 = Utils.findRequiredViewAsType(source, R.id.textview7, "field 'textview7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdiomActivity target = this.target;
    // A null target means unbind already ran; throwing makes a second call an error instead of a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding no longer holds the activity even
    // if clearing stops partway.
    this.target = null;

    // The fields are nulled in the same order they were bound, so the activity does not keep views
    // alive after its layout is gone.
    target.root = null;
    target.toolbar = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.fab = null;
    target.linear = null;
    target.textview1 = null;
    target.textview2 = null;
    target.textview3 = null;
    target.textview4 = null;
    target.textview5 = null;
    target.textview6 = null;
    target.textview7 = null;
  }
}
