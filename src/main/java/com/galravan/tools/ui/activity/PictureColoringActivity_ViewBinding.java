/*
 * Binds the views that a PictureColoringActivity needs onto its public fields and later clears
 * them. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given view tree. unbind is meant to run once: it nulls every bound
 * field, and a second call throws.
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

public class PictureColoringActivity_ViewBinding implements Unbinder {
  private PictureColoringActivity target;

  @UiThread
  public PictureColoringActivity_ViewBinding(PictureColoringActivity target) {
    // Looking up from the decor view covers the whole content the activity set with
    // setContentView, so all layout ids are reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureColoringActivity_ViewBinding(PictureColoringActivity target, View source) {
    this.target = target;
    // Each lookup throws at once if the id is absent or the view is of another class, and the
    // error message names the field, so a layout change surfaces here rather than later as a null
    // field.
    target.root = Utils.findRequiredViewAsType(source,R.id.root,"field 'root'",ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'toolbar'",Toolbar.class);
    target.button1 = Utils.findRequiredViewAsType(source,R.id.button1,"field 'button1'",MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source,R.id.button2,"field 'button2'",MaterialButton.class);
    target.card = Utils.findRequiredViewAsType(source,R.id.card,"field 'card'",MaterialCardView.class);
    target.card1 = Utils.findRequiredViewAsType(source,R.id.card1,"field 'card1'",MaterialCardView.class);
    target.lj = Utils.findRequiredViewAsType(source,R.id.lj,"field 'lj'",TextView.class);
    target.imageview1 = Utils.findRequiredViewAsType(source,R.id.imageview1,"field 'imageview1'",ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureColoringActivity target = this.target;
    // Throwing on a repeated call keeps unbind single-use, because target is nulled below.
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
