/*
 * Binds the popup_video_info layout: a LinearLayout root with an image at img_tab, a text view at
 * info and a LinearLayout at top_action. Both inflate overloads lead to bind. bind yields an
 * instance only once all three are found and otherwise throws with the first missing resource
 * name.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class PopupVideoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout topAction;

  private PopupVideoInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTab,
      @NonNull TextView info, @NonNull LinearLayout topAction) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.info = info;
    this.topAction = topAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed to the inflater, the returned view is the layout's root rather than
    // parent, which is what bind needs. A true attachToParent then calls addView on parent, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.popup_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      // info is reached only if img_tab was found. Each null breaks out at once, leaving id on the
      // view that failed.
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.top_action;
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      return new PopupVideoInfoBinding((LinearLayout) rootView, imgTab, info, topAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
