/*
 * Connects PictureTextActivity's view fields to views in a layout and later releases them. The
 * constructor looks up each id under a source view and stores the typed result in the matching
 * activity field, and unbind nulls that same set of fields. Construction must come before any use
 * of those fields, and unbind may run only once per binding.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureTextActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, and a null value marks the bindings as cleared.
   */
  private PictureTextActivity target;

  @UiThread
  public PictureTextActivity_ViewBinding(PictureTextActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, or the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureTextActivity_ViewBinding(PictureTextActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ys = Utils.findRequiredViewAsType(source, R.id.ys, "field 'ys'", MaterialCardView.class);
    target.ys1 = Utils.findRequiredViewAsType(source, R.id.ys1, "field 'ys1'", MaterialCardView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.ys = null;
    target.ys1 = null;
    target.img = null;
    target.seekbar1 = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.button1 = null;
    target.button2 = null;
  }
}
