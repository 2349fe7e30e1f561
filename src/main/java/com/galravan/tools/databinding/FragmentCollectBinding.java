/*
 * Binds the fragment_collect layout to typed fields, so callers reach its views without their own
 * lookups. Both inflate methods end in bind, and bind also accepts a tree inflated elsewhere. bind
 * checks each required view in a fixed order and builds the object only when all are found.
 * Otherwise it throws, naming the first absent id. The root must be a ShapeLinearLayout, and
 * getRoot returns that same view.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCollectBinding implements ViewBinding {
  /**
   * The top view of the inflated tree; getRoot returns it, and it is the same object as the public
   * root field.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final LinearLayoutCompat layout1;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it always refers to the same
   * view as rootView.
   */
  @NonNull
  public final ShapeLinearLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final LinearLayoutCompat sync;

  @NonNull
  public final AppCompatTextView textview1;

  @NonNull
  public final AppCompatTextView textview2;

  @NonNull
  public final LinearLayoutCompat upload;

  private FragmentCollectBinding(@NonNull ShapeLinearLayout rootView, @NonNull MaterialCardView card,
      @NonNull ExtendedFloatingActionButton fab, @NonNull LinearLayoutCompat layout1,
      @NonNull ShapeLinearLayout root, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull LinearLayoutCompat sync, @NonNull AppCompatTextView textview1,
      @NonNull AppCompatTextView textview2, @NonNull LinearLayoutCompat upload) {
    this.rootView = rootView;
    this.card = card;
    this.fab = fab;
    this.layout1 = layout1;
    this.root = root;
    this.rv = rv;
    this.srl = srl;
    this.sync = sync;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.upload = upload;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only for layout params and
    // returns the inflated root rather than the parent. When attachToParent is true, parent must
    // be non-null or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found. For example, if card is found but fab is not, the message names fab and nothing
    // after it is checked.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayoutCompat layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // A cast instead of a lookup; it throws ClassCastException if the passed root is not a
      // ShapeLinearLayout.
      ShapeLinearLayout root = (ShapeLinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.sync;
      LinearLayoutCompat sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.textview1;
      AppCompatTextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      AppCompatTextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.upload;
      LinearLayoutCompat upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      return new FragmentCollectBinding((ShapeLinearLayout) rootView, card, fab, layout1, root, rv,
          srl, sync, textview1, textview2, upload);
    }
    // Reached only through a break; the resource name turns the numeric id into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
