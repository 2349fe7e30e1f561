/*
 * Binds the views of a QqVoiceActivity to its fields by resource id and releases them again,
 * following ButterKnife's Unbinder contract. One constructor searches under the activity's decor
 * view, the other under any given root. unbind must then be called once to null every field that
 * was set.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class QqVoiceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which marks the binding as cleared.
   */
  private QqVoiceActivity target;

  @UiThread
  public QqVoiceActivity_ViewBinding(QqVoiceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QqVoiceActivity_ViewBinding(QqVoiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type; the quoted field name goes into that error message.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.qx_card = Utils.findRequiredViewAsType(source, R.id.qx_card, "field 'qx_card'", MaterialCardView.class);
    target.qx = Utils.findRequiredViewAsType(source, R.id.qx, "field 'qx'", MaterialButton.class);
    target.qx_card1 = Utils.findRequiredViewAsType(source, R.id.qx_card1, "field 'qx_card1'", MaterialCardView.class);
    target.qx1 = Utils.findRequiredViewAsType(source, R.id.qx1, "field 'qx1'", MaterialButton.class);
    target.qx_card2 = Utils.findRequiredViewAsType(source, R.id.qx_card2, "field 'qx_card2'", MaterialCardView.class);
    target.qx2 = Utils.findRequiredViewAsType(source, R.id.qx2, "field 'qx2'", MaterialButton.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.qqzh = Utils.findRequiredViewAsType(source, R.id.qqzh, "field 'qqzh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QqVoiceActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree.
    target.root = null;
    target.toolbar = null;
    target.qx_card = null;
    target.qx = null;
    target.qx_card1 = null;
    target.qx1 = null;
    target.qx_card2 = null;
    target.qx2 = null;
    target.fab = null;
    target.rv = null;
    target.qqzh = null;
  }
}
