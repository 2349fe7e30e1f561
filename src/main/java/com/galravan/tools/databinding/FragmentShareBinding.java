/*
 * Binds fragment_share, whose CoordinatorLayout root holds an app bar, issue and myIssue images, a
 * search field, three tab containers, a text view and a ViewPager. The inflate overloads create
 * the tree and defer to bind. bind resolves each child in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first id it could not find. The public root
 * field and the private rootView end up as the same object, so callers may use either.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galravan.tools.R;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView issue;

  @NonNull
  public final ImageView myIssue;

  /**
   * Not found by id but set from the layout root itself in bind, so it is always identical to
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ShapeEditText search;

  @NonNull
  public final ShapeLinearLayout tabHot;

  @NonNull
  public final ShapeLinearLayout tabMy;

  @NonNull
  public final ShapeLinearLayout tabWeb;

  @NonNull
  public final AppCompatTextView textview1;

  @NonNull
  public final ViewPager viewpager;

  private FragmentShareBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView issue, @NonNull ImageView myIssue,
      @NonNull CoordinatorLayout root, @NonNull ShapeEditText search,
      @NonNull ShapeLinearLayout tabHot, @NonNull ShapeLinearLayout tabMy,
      @NonNull ShapeLinearLayout tabWeb, @NonNull AppCompatTextView textview1,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.issue = issue;
    this.myIssue = myIssue;
    this.root = root;
    this.search = search;
    this.tabHot = tabHot;
    this.tabMy = tabMy;
    this.tabWeb = tabWeb;
    this.textview1 = textview1;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent provide layout params without adding the
    // view; the addView below runs only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names: with appBarLayout and
      // issue found but myIssue absent, id is R.id.myIssue at the break, so the message names
      // myIssue even if later views are missing too.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.issue;
      ImageView issue = ViewBindings.findChildViewById(rootView, id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.myIssue;
      ImageView myIssue = ViewBindings.findChildViewById(rootView, id);
      if (myIssue == null) {
        break missingId;
      }

      // Taken directly from rootView rather than searched for, so this step cannot break out and
      // id keeps myIssue's value; the cast throws ClassCastException if the root is another view
      // type.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.search;
      ShapeEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tab_hot;
      ShapeLinearLayout tabHot = ViewBindings.findChildViewById(rootView, id);
      if (tabHot == null) {
        break missingId;
      }

      id = R.id.tab_my;
      ShapeLinearLayout tabMy = ViewBindings.findChildViewById(rootView, id);
      if (tabMy == null) {
        break missingId;
      }

      id = R.id.tab_web;
      ShapeLinearLayout tabWeb = ViewBindings.findChildViewById(rootView, id);
      if (tabWeb == null) {
        break missingId;
      }

      id = R.id.textview1;
      AppCompatTextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView and root are the same object, passed once for the private field and once for the
      // public one.
      return new FragmentShareBinding((CoordinatorLayout) rootView, appBarLayout, issue, myIssue,
          root, search, tabHot, tabMy, tabWeb, textview1, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
