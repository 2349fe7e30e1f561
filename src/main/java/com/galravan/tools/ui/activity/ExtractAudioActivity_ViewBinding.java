/*
 * Connects ExtractAudioActivity's view fields to the views in its inflated layout, and later
 * releases them. The constructor looks up each id in the source view and writes the typed result
 * straight into the activity's fields. unbind then sets those fields back to null, and it can run
 * only once per binding.
 */
package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class ExtractAudioActivity_ViewBinding implements Unbinder {
  private ExtractAudioActivity target;

  @UiThread
  public ExtractAudioActivity_ViewBinding(ExtractAudioActivity target) {
    // The window's decor view is the search root, so the activity's content view has to be set
    // before this runs or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractAudioActivity_ViewBinding(ExtractAudioActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, and the
    // quoted field name appears in that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", MaterialCardView.class);
    target.lj = Utils.findRequiredViewAsType(source, R.id.lj, "field 'lj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractAudioActivity target = this.target;
    // A second unbind call ends here with an exception, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.button1 = null;
    target.button2 = null;
    target.card = null;
    target.lj = null;
  }
}
