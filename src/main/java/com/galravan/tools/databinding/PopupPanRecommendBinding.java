/*
 * Holds typed references to the views of the popup_pan_recommend layout: a LinearLayoutCompat root
 * with cancel and down ShapeTextView children and an icon image. inflate creates the layout and
 * hands it to bind, which resolves the three children and fails on the first one that is absent.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.view.ShapeTextView;

public final class PopupPanRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView cancel;

  @NonNull
  public final ShapeTextView down;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds the same LinearLayoutCompat as rootView, set from the same cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat rootview;

  private PopupPanRecommendBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView cancel, @NonNull ShapeTextView down, @NonNull AppCompatImageView icon,
      @NonNull LinearLayoutCompat rootview) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.down = down;
    this.icon = icon;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPanRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPanRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A true attachToParent with a null parent reaches addView on null
    // and throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_pan_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPanRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, down, icon. The first null breaks out with id still holding
    // that view's id for the error message.
    missingId: {
      id = R.id.cancel;
      ShapeTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.down;
      ShapeTextView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      LinearLayoutCompat rootview = (LinearLayoutCompat) rootView;

      return new PopupPanRecommendBinding((LinearLayoutCompat) rootView, cancel, down, icon,
          rootview);
    }
    // getResourceName turns the int id into its resource name, so the exception text names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
