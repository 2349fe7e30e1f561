/*
 * Gives typed, non-null references to eight child views of the fragment_home1 layout, whose root
 * is a CoordinatorLayout. inflate passes the inflated root to bind, which looks up every child by
 * ID. bind stops at the first absent child and throws an exception naming it; otherwise it hands
 * all of them to the private constructor.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public final class FragmentHome1Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView add;

  @NonNull
  public final MaterialCardView banner;

  @NonNull
  public final XBanner bannerView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final LinearLayout no;

  @NonNull
  public final SmartRefreshLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Button test;

  /**
   * Only bind calls this, and only once every lookup has succeeded, so no field is null.
   */
  private FragmentHome1Binding(@NonNull CoordinatorLayout rootView, @NonNull MaterialCardView add,
      @NonNull MaterialCardView banner, @NonNull XBanner bannerView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull LinearLayout no,
      @NonNull SmartRefreshLayout root, @NonNull RecyclerView rv, @NonNull Button test) {
    this.rootView = rootView;
    this.add = add;
    this.banner = banner;
    this.bannerView = bannerView;
    this.fab = fab;
    this.no = no;
    this.root = root;
    this.rv = rv;
    this.test = test;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the view unattached.
   */
  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the returned view is the layout root, then adds it to
   * parent itself when asked. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the root field of FragmentHome11Binding, root here is found among rootView's
   * descendants by R.id.root. It is a SmartRefreshLayout distinct from the CoordinatorLayout
   * returned by getRoot. Lookups run in field order, so the first absent ID in that order is the
   * one reported.
   */
  @NonNull
  public static FragmentHome1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add;
      MaterialCardView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.banner;
      MaterialCardView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_view;
      XBanner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.no;
      LinearLayout no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.root;
      SmartRefreshLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.test;
      Button test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      // rootView is cast only here, after all eight lookups. A root that is not a
      // CoordinatorLayout fails with ClassCastException even though every child was found.
      return new FragmentHome1Binding((CoordinatorLayout) rootView, add, banner, bannerView, fab,
          no, root, rv, test);
    }
    // id still holds the ID whose lookup failed, and its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
