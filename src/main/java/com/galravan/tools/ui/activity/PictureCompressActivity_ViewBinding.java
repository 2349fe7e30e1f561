/*
 * Attaches the PictureCompressActivity layout's views to the activity's fields and detaches them
 * again. Construction must run after the activity's content view exists, because each lookup needs
 * the views to be present. The one-argument form uses the window decor view as the search root.
 * unbind clears the same ten fields that the constructor set, and a second call is rejected.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureCompressActivity_ViewBinding implements Unbinder {
  private PictureCompressActivity target;

  @UiThread
  public PictureCompressActivity_ViewBinding(PictureCompressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureCompressActivity_ViewBinding(PictureCompressActivity target, View source) {
    this.target = target;
    // A missing id or a mismatched view class throws here, and the message names the field, so
    // every binding below is mandatory.
    target.root = Utils.findRequiredViewAsType(source,R.id.root,"field 'root'",ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'toolbar'",Toolbar.class);
    target.button1 = Utils.findRequiredViewAsType(source,R.id.button1,"field 'button1'",MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source,R.id.button2,"field 'button2'",MaterialButton.class);
    // The field linear is found by the id image, not by an id of its own name, so renaming either
    // side must keep this pairing.
    target.linear = Utils.findRequiredViewAsType(source,R.id.image,"field 'linear'",LinearLayout.class);
    target.tp1 = Utils.findRequiredViewAsType(source,R.id.tp1,"field 'tp1'",ImageView.class);
    target.tp2 = Utils.findRequiredViewAsType(source,R.id.tp2,"field 'tp2'",ImageView.class);
    // seekbar1 comes from the discreteseekbar library, so the layout must use that widget class
    // for the lookup to succeed.
    target.seekbar1 = Utils.findRequiredViewAsType(source,R.id.seekbar1,"field 'seekbar1'",DiscreteSeekBar.class);
    target.txt1 = Utils.findRequiredViewAsType(source,R.id.txt1,"field 'txt1'",TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source,R.id.txt2,"field 'txt2'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureCompressActivity target = this.target;
    // Reading target into a local first lets the null check reject a second unbind before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.button1 = null;
    target.button2 = null;
    target.linear = null;
    target.tp1 = null;
    target.tp2 = null;
    target.seekbar1 = null;
    target.txt1 = null;
    target.txt2 = null;
  }
}
