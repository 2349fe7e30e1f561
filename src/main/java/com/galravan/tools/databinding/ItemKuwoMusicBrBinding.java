/*
 * Binds a LinearLayout row from item_kuwo_music_br to its one text view, name. Either inflate
 * overload inflates the row, optionally attaches it, and calls bind. bind checks that the child
 * exists and otherwise throws naming its ID.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class ItemKuwoMusicBrBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so another view class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView name;

  private ItemKuwoMusicBrBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKuwoMusicBrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKuwoMusicBrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row as the returned view for bind. The parent only supplies
    // layout params, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_kuwo_music_br, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKuwoMusicBrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only ID to check is stored first, so the break leaves id ready for the error message.
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemKuwoMusicBrBinding((LinearLayout) rootView, name);
    }
    // Reports the missing view by full resource name, such as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
