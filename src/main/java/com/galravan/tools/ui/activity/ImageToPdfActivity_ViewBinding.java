/*
 * Looks up each view an ImageToPdfActivity needs by id under a source view, casts it and stores it
 * in the matching field, then sets those fields to null on unbind. Lookups are required, so a
 * missing id or a view of the wrong type fails during construction. unbind works once and throws
 * if called again.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class ImageToPdfActivity_ViewBinding implements Unbinder {
  private ImageToPdfActivity target;

  @UiThread
  public ImageToPdfActivity_ViewBinding(ImageToPdfActivity target) {
    // The decor view is searched when no source is given, so all seven ids must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageToPdfActivity_ViewBinding(ImageToPdfActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.lj = Utils.findRequiredViewAsType(source, R.id.lj, "field 'lj'", TextView.class);
    // The desc id is bound to the field descView, and the description string names that field if
    // the lookup fails.
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageToPdfActivity target = this.target;
    // A null target means this binding was already unbound, so a repeated call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.button1 = null;
    target.button2 = null;
    target.card = null;
    target.lj = null;
    target.descView = null;
  }
}
