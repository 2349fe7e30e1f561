/*
 * Binds WebCodeActivity's seven view fields, including textView and toolBarLayout, from the layout
 * and releases them on unbind. The single-argument constructor searches under the activity's decor
 * view, which holds the layout only after setContentView. findRequiredViewAsType throws when an id
 * is absent or the view's type differs from the field's, and the message carries the quoted field
 * name. The layout ids and the field types must therefore stay in step.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class WebCodeActivity_ViewBinding implements Unbinder {
  private WebCodeActivity target;

  @UiThread
  public WebCodeActivity_ViewBinding(WebCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebCodeActivity_ViewBinding(WebCodeActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolBarLayout'", CollapsingToolbarLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebCodeActivity target = this.target;
    // target is cleared first, so unbind works once and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.textView = null;
    target.toolBarLayout = null;
    // After unbind all seven view fields are null, and any later use of them must expect that.
    target.fab = null;
  }
}
