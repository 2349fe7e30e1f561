/*
 * Binds the widget layout R.layout.one_word_appwidget_layout, whose LinearLayout root holds one
 * TextView, widget_text. inflate loads the layout and defers to bind. bind either returns the
 * binding or throws a NullPointerException naming widget_text when that child is absent.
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

public final class OneWordAppwidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView widgetText;

  private OneWordAppwidgetLayoutBinding(@NonNull LinearLayout rootView,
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
  public static OneWordAppwidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWordAppwidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and is not attached by the inflater. The manual
    // addView below means attachToParent set to true with a null parent fails.
    View root = inflater.inflate(R.layout.one_word_appwidget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWordAppwidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so a root that
      // carries widget_text as its own id would not match.
      TextView widgetText = ViewBindings.findChildViewById(rootView, R.id.widget_text);
      if (widgetText == null) {
        id = R.id.widget_text;
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout, after the child lookup has
      // already passed.
      return new OneWordAppwidgetLayoutBinding((LinearLayout) rootView, widgetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
