/*
 * Connects an AddSkillPopup to the views in its layout through Butter Knife. The constructor finds
 * each required view by id under the source view and stores it in the popup's fields. It gives
 * four of those views a debouncing click listener that forwards the click to the popup's single
 * onClick. Those four views are also kept here, so unbind can detach their listeners after
 * clearing the popup's fields. The binding can be used only once: a second unbind throws.
 */
package com.galravan.tools.ui.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.hjq.shape.view.ShapeTextView;

public class AddSkillPopup_ViewBinding implements Unbinder {
  private AddSkillPopup target;

  /**
   * These four views are kept only so unbind can remove their listeners; dismiss and open never
   * get a field on the popup.
   */
  private View starLayoutView;

  private View addView;

  private View dismissView;

  private View openView;

  @UiThread
  public AddSkillPopup_ViewBinding(AddSkillPopup target) {
    // Searches the popup's own view tree for the ids, because the popup is both the target and the
    // source.
    this(target, target);
  }

  @UiThread
  public AddSkillPopup_ViewBinding(final AddSkillPopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field \'source\'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field \'time\'", TextView.class);
    target.starNumber = Utils.findRequiredViewAsType(source, R.id.starNumber, "field 'starNumber'", AppCompatTextView.class);
    // The view is fetched once as a plain View so the same instance can be cast into the field and
    // also receive the listener; the message names both uses for the missing-id error.
    View starLayout = Utils.findRequiredView(source, R.id.starLayout, "field 'starLayout' and method 'onClick'");
    target.starLayout = Utils.castView(starLayout, R.id.starLayout, "field 'starLayout'", LinearLayout.class);
    starLayoutView = starLayout;
    // Butter Knife's debouncing listener drops clicks that arrive before the previous handled
    // click's re-enable step has run, so a double tap reaches onClick once.
    starLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", AppCompatTextView.class);
    View add = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(add, R.id.add, "field 'add'", AppCompatTextView.class);
    addView = add;
    add.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.starIcon = Utils.findRequiredViewAsType(source, R.id.starIcon, "field 'starIcon'", AppCompatImageView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ShapeTextView.class);
    // Only the click is bound here, so the message names just the method.
    View dismiss = Utils.findRequiredView(source, R.id.dismiss, "method 'onClick'");
    dismissView = dismiss;
    dismiss.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View open = Utils.findRequiredView(source, R.id.open, "method 'onClick'");
    openView = open;
    open.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSkillPopup target = this.target;
    // target is the marker for a live binding; once it is null, any later call fails here instead
    // of touching cleared views.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.title = null;
    target.source = null;
    target.time = null;
    target.starNumber = null;
    target.starLayout = null;
    target.desc = null;
    target.add = null;
    target.root = null;
    target.starIcon = null;
    target.line = null;

    // Setting the listener to null drops the anonymous listener, which holds the popup, from each
    // view.
    starLayoutView.setOnClickListener(null);
    starLayoutView = null;
    addView.setOnClickListener(null);
    addView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
