/*
 * Connects FontIdentifyActivity's eight view fields, including both cards and the image view, to
 * views in its layout, and sets them back to null in unbind. Construction and unbind are paired:
 * construction fills every field, and unbind throws if it runs a second time.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class FontIdentifyActivity_ViewBinding implements Unbinder {
  private FontIdentifyActivity target;

  @UiThread
  public FontIdentifyActivity_ViewBinding(FontIdentifyActivity target) {
    // This searches the window's decor view, which holds the inflated content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FontIdentifyActivity_ViewBinding(FontIdentifyActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws an error that names
    // the field string given here.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'card1'", MaterialCardView.class);
    target.lj = Utils.findRequiredViewAsType(source, R.id.lj, "field 'lj'", TextView.class);
    target.imageview1 = Utils.findRequiredViewAsType(source, R.id.imageview1, "field 'imageview1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets this.target be cleared before the fields are nulled, so a
    // repeat call fails at the check below.
    FontIdentifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.button1 = null;
    target.button2 = null;
    target.card = null;
    target.card1 = null;
    target.lj = null;
    target.imageview1 = null;
  }
}
