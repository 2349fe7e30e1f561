/*
 * Binds an item_create_history row whose root is a MaterialCardView holding two LinearLayouts, a
 * delete TextView, title and text views, and one further required child. inflate builds the tree
 * from the layout resource and passes the root to bind, which resolves each child and throws a
 * NullPointerException naming the first missing id. The card itself is exposed twice, as rootView
 * for getRoot and as the public cardview field.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

public final class ItemCreateHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EasySwipeMenuLayout es;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  private ItemCreateHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull LinearLayout contentLayout,
      @NonNull TextView delete, @NonNull EasySwipeMenuLayout es,
      @NonNull LinearLayout rightLayout, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.contentLayout = contentLayout;
    this.delete = delete;
    this.es = es;
    this.rightLayout = rightLayout;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card root, not the parent, is returned and bound; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_create_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The card is taken by casting the root rather than by ViewBindings.findChildViewById, which
      // searches only below the root. This cast runs before any lookup, so a root that is not a
      // MaterialCardView throws ClassCastException even when children are also missing.
      MaterialCardView cardview = (MaterialCardView) rootView;

      // Lookups then follow the order contentLayout, delete, es, rightLayout, text, title, and
      // only the first missing one is reported.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.es;
      EasySwipeMenuLayout es = ViewBindings.findChildViewById(rootView, id);
      if (es == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardview.
      return new ItemCreateHistoryBinding((MaterialCardView) rootView, cardview, contentLayout,
          delete, es, rightLayout, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
