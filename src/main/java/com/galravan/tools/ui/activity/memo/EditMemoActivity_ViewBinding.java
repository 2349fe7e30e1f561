/*
 * Connects an EditMemoActivity to its layout. The constructor finds the time label, the title and
 * content fields and the save button, and stores them in the activity. It also sends clicks on the
 * save and back views to the activity's onBtnClick. Both clicked views are kept here so that
 * unbind can detach their listeners, and unbind works only once.
 */
package com.galravan.tools.ui.activity.memo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.MiLanTingTextView;

public class EditMemoActivity_ViewBinding implements Unbinder {
  private EditMemoActivity target;

  private View menuBackView;

  private View menuSaveView;

  @UiThread
  public EditMemoActivity_ViewBinding(EditMemoActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMemoActivity_ViewBinding(final EditMemoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", MiLanTingTextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_new_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'etContent'", EditText.class);
    // One lookup serves both the menuSave field and the click handler, and the description names
    // both in the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.menu_save, "field 'menuSave' and method 'onBtnClick'");
    target.menuSave = Utils.castView(view, R.id.menu_save, "field 'menuSave'", ImageView.class);
    menuSaveView = view;
    // Both buttons share onBtnClick, so it must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_back, "method 'onBtnClick'");
    menuBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMemoActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.etTitle = null;
    target.etContent = null;
    target.menuSave = null;

    menuSaveView.setOnClickListener(null);
    menuSaveView = null;
    menuBackView.setOnClickListener(null);
    menuBackView = null;
  }
}
