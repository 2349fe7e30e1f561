/*
 * Binds the fragment_file_manager layout, a LinearLayout root, to five typed fields: two
 * ImageButtons, a MagicIndicator, a nested LinearLayout and a ViewPager. inflate passes the new
 * tree to bind, which also accepts a tree built elsewhere. bind checks the five ids in field order
 * and creates the binding only if all are found, so every public field is non-null afterward;
 * otherwise it throws, naming the first missing id.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galravan.tools.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentFileManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivFinish;

  @NonNull
  public final ImageButton ivMore;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A LinearLayout found by id under the root, distinct from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout titlebar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentFileManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ivFinish, @NonNull ImageButton ivMore,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout titlebar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.ivMore = ivMore;
    this.magicIndicator = magicIndicator;
    this.titlebar = titlebar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the root's layout_ attributes, so the container the
    // caller later adds the view to supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflation so the method always binds the inflated root; with
    // attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_file_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivFinish;
      ImageButton ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageButton ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // If both magic_indicator and view_pager are absent, only magic_indicator is reported, since
      // the search stops at the first miss.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.titlebar;
      LinearLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentFileManagerBinding((LinearLayout) rootView, ivFinish, ivMore,
          magicIndicator, titlebar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
