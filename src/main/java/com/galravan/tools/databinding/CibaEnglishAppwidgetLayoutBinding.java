/*
 * Holds typed references to the views of the ciba_english_appwidget_layout layout, a LinearLayout
 * root with one TextView child. Callers either go through inflate, which builds the view tree and
 * then calls bind, or pass an existing tree straight to bind. bind looks the child up by ID and
 * constructs an instance only when it is found, so widgetText is never null afterwards.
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

public final class CibaEnglishAppwidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView widgetText;

  private CibaEnglishAppwidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView widgetText) {
    this.rootView = rootView;
    this.widgetText = widgetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CibaEnglishAppwidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CibaEnglishAppwidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout parameters without
    // taking the root yet. Attaching is done by hand next, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ciba_english_appwidget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CibaEnglishAppwidgetLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.widget_text;
      TextView widgetText = ViewBindings.findChildViewById(rootView, id);
      if (widgetText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new CibaEnglishAppwidgetLayoutBinding((LinearLayout) rootView, widgetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
