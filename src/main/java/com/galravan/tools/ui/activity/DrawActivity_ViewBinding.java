/*
 * Assigns the drawing activity's root, toolbar, paletteView and card1 to card5 fields from the
 * views with matching ids, then clears all of them in unbind. Each lookup throws if the id is
 * missing from the source view or the view has another type, so a layout change must keep every id
 * and class.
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
import com.galravan.tools.ui.widget.PaletteView;
import com.google.android.material.card.MaterialCardView;

public class DrawActivity_ViewBinding implements Unbinder {
  private DrawActivity target;

  @UiThread
  public DrawActivity_ViewBinding(DrawActivity target) {
    // Searches from the decor view, so the activity's content view must already be in place when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawActivity_ViewBinding(DrawActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.paletteView = Utils.findRequiredViewAsType(source, R.id.paletteView, "field 'paletteView'", PaletteView.class);
    target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'card1'", MaterialCardView.class);
    target.card2 = Utils.findRequiredViewAsType(source, R.id.card2, "field 'card2'", MaterialCardView.class);
    target.card3 = Utils.findRequiredViewAsType(source, R.id.card3, "field 'card3'", MaterialCardView.class);
    target.card4 = Utils.findRequiredViewAsType(source, R.id.card4, "field 'card4'", MaterialCardView.class);
    target.card5 = Utils.findRequiredViewAsType(source, R.id.card5, "field 'card5'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw instead of clearing
    // twice.
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.paletteView = null;
    target.card1 = null;
    target.card2 = null;
    target.card3 = null;
    target.card4 = null;
    target.card5 = null;
  }
}
