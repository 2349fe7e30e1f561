/*
 * Fills the activity's public view fields from a view tree and clears them again, following
 * ButterKnife's binding pattern. The constructor looks up each view by id and assigns it to the
 * matching field of the activity. unbind nulls every field and may run only once per binding.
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

public class IpSiteActivity_ViewBinding implements Unbinder {
  private IpSiteActivity target;

  @UiThread
  public IpSiteActivity_ViewBinding(IpSiteActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IpSiteActivity_ViewBinding(IpSiteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or if its view has another type; the quoted field
    // name is used in that error message.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", AutoCompleteTextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IpSiteActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated call fail at the check above.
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
