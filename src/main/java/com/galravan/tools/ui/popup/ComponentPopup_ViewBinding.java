/*
 * Connects ComponentPopup's fields and click handlers to the views in its layout. The constructor
 * finds each required view by id and casts it to the field's type where there is a field. It then
 * attaches a debounced click listener that calls the matching popup method. The account view gets
 * a listener but no field. unbind undoes all of this once.
 */
package com.galravan.tools.ui.popup;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public class ComponentPopup_ViewBinding implements Unbinder {
  private ComponentPopup target;

  private View widgetButton;

  private View searchButton;

  private View constellationButton;

  private View accountButton;

  @UiThread
  public ComponentPopup_ViewBinding(ComponentPopup target) {
    // Uses the popup itself as the root view for every lookup.
    this(target, target);
  }

  @UiThread
  public ComponentPopup_ViewBinding(ComponentPopup target, View source) {
    this.target = target;

    // findRequiredView fails with an exception naming the description string if the id is absent,
    // so a layout without these ids cannot be bound.
    target.mRootview = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootview'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.widgetLayout, "field 'mWidgetlayout' and method 'widget'");
    target.mWidgetlayout = Utils.castView(view, R.id.widgetLayout, "field 'mWidgetlayout'", ShapeLinearLayout.class);
    widgetButton = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // handled, so one tap launches at most one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widget();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'mSearchlayout' and method 'search'");
    target.mSearchlayout = Utils.castView(view, R.id.searchLayout, "field 'mSearchlayout'", ShapeLinearLayout.class);
    searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.constellationLayout, "field 'mConstellationlayout' and method 'constellation'");
    target.mConstellationlayout = Utils.castView(view, R.id.constellationLayout, "field 'mConstellationlayout'", ShapeLinearLayout.class);
    constellationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.constellation();
      }
    });
    // accountbLayout has no field on the popup, so only its view reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.accountbLayout, "method 'account'");
    accountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.account();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComponentPopup target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootview = null;
    target.mWidgetlayout = null;
    target.mSearchlayout = null;
    target.mConstellationlayout = null;

    // Listeners are removed from the views as well as from the fields, so the views no longer
    // reference the popup.
    widgetButton.setOnClickListener(null);
    widgetButton = null;
    searchButton.setOnClickListener(null);
    searchButton = null;
    constellationButton.setOnClickListener(null);
    constellationButton = null;
    accountButton.setOnClickListener(null);
    accountButton = null;
  }
}
