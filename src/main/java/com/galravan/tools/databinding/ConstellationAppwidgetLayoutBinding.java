/*
 * Wraps the constellation_appwidget_layout view tree, a LinearLayout root with title, date and
 * content TextViews. inflate builds the tree and delegates to bind, and bind can also be called
 * directly on a tree built elsewhere. bind resolves the three children in a fixed order and
 * constructs the object only after all are found, so its fields are never null.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class ConstellationAppwidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView widgetContent;

  @NonNull
  public final TextView widgetDate;

  @NonNull
  public final TextView widgetTitle;

  private ConstellationAppwidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView widgetContent, @NonNull TextView widgetDate, @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.widgetContent = widgetContent;
    this.widgetDate = widgetDate;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstellationAppwidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstellationAppwidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attachToRoot is false. The root is
    // then added by hand when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.constellation_appwidget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstellationAppwidgetLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // IDs are tried in the order content, date, title, and id keeps the last one tried. If both
    // date and title are absent, the message names widget_date, ending in id/widget_date, because
    // the block is left at the first failure.
    missingId: {
      id = R.id.widget_content;
      TextView widgetContent = ViewBindings.findChildViewById(rootView, id);
      if (widgetContent == null) {
        break missingId;
      }

      id = R.id.widget_date;
      TextView widgetDate = ViewBindings.findChildViewById(rootView, id);
      if (widgetDate == null) {
        break missingId;
      }

      id = R.id.widget_title;
      TextView widgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }

      return new ConstellationAppwidgetLayoutBinding((LinearLayout) rootView, widgetContent,
          widgetDate, widgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
