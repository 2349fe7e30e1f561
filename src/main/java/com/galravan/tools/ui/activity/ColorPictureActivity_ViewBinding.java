/*
 * Binds views from a ColorPictureActivity layout into that activity's fields, and later clears
 * them. The constructor finds each id under a root view, by default the window's decor view, and
 * casts it to the field's type. unbind nulls those same fields and the stored activity, so each
 * binding can be cleared once.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ColorPictureActivity_ViewBinding implements Unbinder {
  private ColorPictureActivity boundActivity;

  @UiThread
  public ColorPictureActivity_ViewBinding(ColorPictureActivity activity) {
    // Searching from the decor view covers every view in the activity's window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ColorPictureActivity_ViewBinding(ColorPictureActivity activity, View view) {
    this.boundActivity = activity;
    // A missing id or a view of another type raises an exception that uses the quoted field
    // description.
    activity.root = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ViewGroup.class);
    activity.toolbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.ys = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ys, "field 'ys'", MaterialCardView.class);
    activity.ys1 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ys1, "field 'ys1'", MaterialCardView.class);
    activity.img = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    activity.seekbar1 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
    activity.seekbar2 = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.seekbar2, "field 'seekbar2'", DiscreteSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorPictureActivity activity = this.boundActivity;
    // A second unbind finds boundActivity already null and throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.boundActivity = null;
      // Nulling the fields lets the activity stop holding its views after unbinding.
      activity.root = null;
      activity.toolbar = null;
      activity.ys = null;
      activity.ys1 = null;
      activity.img = null;
      activity.seekbar1 = null;
      activity.seekbar2 = null;
    }
  }
}
