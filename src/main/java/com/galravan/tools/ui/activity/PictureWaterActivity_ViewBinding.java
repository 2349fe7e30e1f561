/*
 * Attaches PictureWaterActivity's layout views to its fields, including a toggle group, a text
 * field pair and three discrete seek bars, and detaches them on unbind. Lookups run against a
 * source view, by default the window's decor view, so the content view must exist first. The
 * fields nulled in unbind match those assigned in the constructor, one for one.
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
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureWaterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind is detected.
   */
  private PictureWaterActivity target;

  @UiThread
  public PictureWaterActivity_ViewBinding(PictureWaterActivity target) {
    // Delegates to the two-argument constructor, which does all the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureWaterActivity_ViewBinding(PictureWaterActivity target, View source) {
    this.target = target;

    // Lookups stop at the first id that is missing or of the wrong class, throwing an exception
    // that names the field from the quoted text.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.xztp = Utils.findRequiredViewAsType(source, R.id.xztp, "field 'xztp'", MaterialButton.class);
    target.ys = Utils.findRequiredViewAsType(source, R.id.ys, "field 'ys'", MaterialCardView.class);
    target.ys1 = Utils.findRequiredViewAsType(source, R.id.ys1, "field 'ys1'", MaterialCardView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // Typed as MaterialButtonToggleGroup, so the toggle view in the layout must be that class.
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", MaterialButtonToggleGroup.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
    target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
    target.seekbar2 = Utils.findRequiredViewAsType(source, R.id.seekbar2, "field 'seekbar2'", DiscreteSeekBar.class);
    target.seekbar3 = Utils.findRequiredViewAsType(source, R.id.seekbar3, "field 'seekbar3'", DiscreteSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureWaterActivity target = this.target;
    // Guards against unbinding twice: target is nulled next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.xztp = null;
    target.ys = null;
    target.ys1 = null;
    target.img = null;
    target.toggle = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
    target.seekbar1 = null;
    target.seekbar2 = null;
    target.seekbar3 = null;
  }
}
