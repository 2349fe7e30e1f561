/*
 * Binds PictureUrlActivity's root, toolbar, buttons, cards and text views to the views with
 * matching ids, and releases them on unbind. Both constructors end in the same lookups, and the
 * shorter one supplies the activity's decor view as the source.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class PictureUrlActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call.
   */
  private PictureUrlActivity target;

  @UiThread
  public PictureUrlActivity_ViewBinding(PictureUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureUrlActivity_ViewBinding(PictureUrlActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class stops construction with an exception naming the
    // field.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'card1'", MaterialCardView.class);
    target.card3 = Utils.findRequiredViewAsType(source, R.id.card3, "field 'card3'", MaterialCardView.class);
    target.lj = Utils.findRequiredViewAsType(source, R.id.lj, "field 'lj'", TextView.class);
    // The field is typed as AutoCompleteTextView, so the view under R.id.textView must be that
    // class or a subclass of it.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureUrlActivity target = this.target;
    // A second call finds target already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the activity holds no view references after
    // unbinding.
    target.root = null;
    target.toolbar = null;
    target.button1 = null;
    target.button2 = null;
    target.card = null;
    target.card1 = null;
    target.card3 = null;
    target.lj = null;
    target.textView = null;
  }
}
