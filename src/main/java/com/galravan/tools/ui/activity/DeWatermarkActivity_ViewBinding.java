/*
 * Binds twelve views of a layout to package-visible fields of a DeWatermarkActivity, finding each
 * by resource id under a root view and casting it to the field's type. The constructor fills all
 * twelve in one pass. Unbind sets the same fields back to null and forgets the activity, so it
 * must come after construction and runs only once.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DeWatermarkActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays set until unbind, and null here marks that the bindings were
   * already cleared.
   */
  private DeWatermarkActivity target;

  @UiThread
  public DeWatermarkActivity_ViewBinding(DeWatermarkActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view first,
    // or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeWatermarkActivity_ViewBinding(DeWatermarkActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it. A missing id or wrong type
    // throws with the quoted field name, leaving earlier fields already set.
    target.root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.fab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.linear1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.linear2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.button1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
    target.button2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
    target.button3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", MaterialButton.class);
    target.button4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.button4, "field 'button4'", MaterialButton.class);
    target.web = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeWatermarkActivity target = this.target;
    // A second call is rejected rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even if the activity object
    // outlives its layout.
    target.root = null;
    target.toolbar = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.fab = null;
    target.linear1 = null;
    target.linear2 = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;
    target.web = null;
  }
}
