/*
 * Binds the fragment_home_feature layout, whose root is a CoordinatorLayout, to eleven descendant
 * views: seven LinearLayouts, three MaterialCardViews and one SmartRefreshLayout. Both inflate
 * overloads end in bind, which fetches each child by id in field order and builds the object only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id. The
 * fields are final and non-null, so callers can use them directly once they hold a binding.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeFeatureBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout czyy;

  @NonNull
  public final LinearLayout dsp;

  @NonNull
  public final MaterialCardView qinqi;

  /**
   * This is the descendant with id R.id.root, a SmartRefreshLayout, not the CoordinatorLayout
   * returned by getRoot; the two are separate views.
   */
  @NonNull
  public final SmartRefreshLayout root;

  @NonNull
  public final LinearLayout shijian;

  @NonNull
  public final LinearLayout tuji;

  @NonNull
  public final LinearLayout txxz;

  @NonNull
  public final LinearLayout vip;

  @NonNull
  public final MaterialCardView yinyue;

  @NonNull
  public final MaterialCardView youxi;

  @NonNull
  public final LinearLayout zb;

  private FragmentHomeFeatureBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout czyy, @NonNull LinearLayout dsp, @NonNull MaterialCardView qinqi,
      @NonNull SmartRefreshLayout root, @NonNull LinearLayout shijian, @NonNull LinearLayout tuji,
      @NonNull LinearLayout txxz, @NonNull LinearLayout vip, @NonNull MaterialCardView yinyue,
      @NonNull MaterialCardView youxi, @NonNull LinearLayout zb) {
    this.rootView = rootView;
    this.czyy = czyy;
    this.dsp = dsp;
    this.qinqi = qinqi;
    this.root = root;
    this.shijian = shijian;
    this.tuji = tuji;
    this.txxz = txxz;
    this.vip = vip;
    this.yinyue = yinyue;
    this.youxi = youxi;
    this.zb = zb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the freshly inflated CoordinatorLayout, not the field of the same
    // name. Attaching is left to addView so the parent only supplies layout params, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFeatureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.czyy;
      LinearLayout czyy = ViewBindings.findChildViewById(rootView, id);
      if (czyy == null) {
        break missingId;
      }

      id = R.id.dsp;
      LinearLayout dsp = ViewBindings.findChildViewById(rootView, id);
      if (dsp == null) {
        break missingId;
      }

      id = R.id.qinqi;
      MaterialCardView qinqi = ViewBindings.findChildViewById(rootView, id);
      if (qinqi == null) {
        break missingId;
      }

      id = R.id.root;
      // findChildViewById searches only below rootView, so this lookup cannot resolve to rootView
      // itself even though the id is called root.
      SmartRefreshLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.shijian;
      LinearLayout shijian = ViewBindings.findChildViewById(rootView, id);
      if (shijian == null) {
        break missingId;
      }

      id = R.id.tuji;
      LinearLayout tuji = ViewBindings.findChildViewById(rootView, id);
      if (tuji == null) {
        break missingId;
      }

      id = R.id.txxz;
      LinearLayout txxz = ViewBindings.findChildViewById(rootView, id);
      if (txxz == null) {
        break missingId;
      }

      id = R.id.vip;
      LinearLayout vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.yinyue;
      MaterialCardView yinyue = ViewBindings.findChildViewById(rootView, id);
      if (yinyue == null) {
        break missingId;
      }

      id = R.id.youxi;
      MaterialCardView youxi = ViewBindings.findChildViewById(rootView, id);
      if (youxi == null) {
        break missingId;
      }

      id = R.id.zb;
      LinearLayout zb = ViewBindings.findChildViewById(rootView, id);
      if (zb == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout; any other type
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentHomeFeatureBinding((CoordinatorLayout) rootView, czyy, dsp, qinqi, root,
          shijian, tuji, txxz, vip, yinyue, youxi, zb);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view. The check order decides which view is named: if both dsp and zb are absent, dsp is
    // reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
