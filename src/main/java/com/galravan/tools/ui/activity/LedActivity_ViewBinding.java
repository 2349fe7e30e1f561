/*
 * Fills the view fields of a LedActivity from its inflated layout and clears them again, as a
 * Butter Knife Unbinder. The one-argument constructor takes the window's decor view as the source
 * and hands off to the two-argument one, which looks up each id and casts it to the field's type.
 * unbind drops the stored target first and then nulls every field, so it works once and a second
 * call throws.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * LedActivity的ViewBinding
 */
public class LedActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings are already cleared.
   */
  private LedActivity target;

  @UiThread
  public LedActivity_ViewBinding(LedActivity target) {
    // The decor view is the root of the whole window, so this form only works after setContentView
    // has put the layout in place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view must already hold the inflated layout with these ids. Each class passed to
   * Utils.findRequiredViewAsType must match the type of the field it fills.
   */
  @UiThread
  public LedActivity_ViewBinding(LedActivity target, View source) {
    this.target = target;
    // Butter Knife's findRequiredViewAsType throws when the id is absent from source; the quoted
    // text names the field in that error, so binding stops at the first missing view.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sd = Utils.findRequiredViewAsType(source, R.id.sd, "field 'sd'", MaterialCardView.class);
    target.bj = Utils.findRequiredViewAsType(source, R.id.bj, "field 'bj'", MaterialCardView.class);
    target.wz = Utils.findRequiredViewAsType(source, R.id.wz, "field 'wz'", MaterialCardView.class);
    target.bj1 = Utils.findRequiredViewAsType(source, R.id.bj1, "field 'bj1'", MaterialCardView.class);
    target.wz1 = Utils.findRequiredViewAsType(source, R.id.wz1, "field 'wz1'", MaterialCardView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", MaterialButtonToggleGroup.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
    target.seekbar2 = Utils.findRequiredViewAsType(source, R.id.seekbar2, "field 'seekbar2'", DiscreteSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be reached after the instance reference is nulled
    // below.
    LedActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated call hits the check above rather than nulling
    // twice.
    this.target = null;

    // Dropping each view reference stops the activity from holding its old view tree after unbind.
    target.root = null;
    target.toolbar = null;
    target.sd = null;
    target.bj = null;
    target.wz = null;
    target.bj1 = null;
    target.wz1 = null;
    target.toggle = null;
    target.fab = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.seekbar1 = null;
    target.seekbar2 = null;
  }
}
