/*
 * Binds the view fields of a LoveTalkActivity to views looked up by id in its layout, and later
 * clears them. The constructor fills six fields in order and keeps the activity, so that unbind
 * can null the same six fields; once unbound, the binding cannot be used again.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galravan.tools.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoveTalkActivity_ViewBinding implements Unbinder {
  private LoveTalkActivity target;

  @UiThread
  public LoveTalkActivity_ViewBinding(LoveTalkActivity target) {
    // This constructor searches the activity's whole window from its decor view, so the content
    // view must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveTalkActivity_ViewBinding(LoveTalkActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name is used in that error message.
    target.root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.fab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.rv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveTalkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored activity first makes any second unbind call fail at the check above.
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.fab = null;
    target.rv = null;
  }
}
