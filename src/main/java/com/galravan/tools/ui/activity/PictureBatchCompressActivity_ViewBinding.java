/*
 * Binds five views of a PictureBatchCompressActivity to its fields by id, namely root, toolbar,
 * two buttons and a discrete seek bar, and nulls those fields on unbind. The one-argument
 * constructor searches the window's decor view, so the activity's content view must be set first.
 * Each required lookup fails at construction if the id is missing or the view is not of the
 * field's type.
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
import com.google.android.material.button.MaterialButton;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureBatchCompressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards.
   */
  private PictureBatchCompressActivity target;

  @UiThread
  public PictureBatchCompressActivity_ViewBinding(PictureBatchCompressActivity target) {
    // Delegates with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureBatchCompressActivity_ViewBinding(PictureBatchCompressActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
    target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureBatchCompressActivity target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped first, then the activity's view fields are cleared.
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.button1 = null;
    target.button2 = null;
    target.seekbar1 = null;
  }
}
