/*
 * Gives typed, non-null references to the views of the fragment_home11 layout. Either inflate
 * overload inflates the layout and passes its root view to bind. bind looks up twenty-seven
 * descendant views by resource ID and stops at the first one that is absent, throwing an exception
 * named after that ID. It also takes the root view itself as the FrameLayout root field. Only when
 * every lookup succeeds does bind call the private constructor, so each field of an instance is
 * set once and never reassigned.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

/**
 * Implements ViewBinding, so getRoot returns the inflated top-level view. The public final fields
 * give direct access to the named children without repeated findViewById calls.
 */
public final class FragmentHome11Binding implements ViewBinding {
  /**
   * This is the top-level view passed to bind, and it is the same object as the public root field
   * because bind casts rootView for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat bzdq;

  @NonNull
  public final MaterialCardView cjml;

  @NonNull
  public final LinearLayoutCompat dspjx;

  @NonNull
  public final ChipGroup group;

  @NonNull
  public final MaterialCardView hdl;

  @NonNull
  public final AppCompatTextView horoscopeContent;

  @NonNull
  public final AppCompatImageView horoscopeImage;

  @NonNull
  public final AppCompatTextView horoscopeText;

  @NonNull
  public final AppCompatTextView horoscopeTitle;

  @NonNull
  public final LinearLayoutCompat jqgxContainer;

  @NonNull
  public final LinearLayoutCompat jqxfContainer;

  @NonNull
  public final AppCompatTextView mubiao;

  @NonNull
  public final AppCompatImageView mubiaoSet;

  @NonNull
  public final MaterialCardView qh97;

  /**
   * This field is not found by lookup: bind casts the root view itself into it, so root and
   * getRoot() return one object.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialCardView rzsg;

  @NonNull
  public final LinearLayoutCompat txdq;

  @NonNull
  public final LinearLayoutCompat videoNonstop;

  @NonNull
  public final RecyclerView wzsc;

  @NonNull
  public final AppCompatImageView wzscAdd;

  @NonNull
  public final MaterialCardView xbw;

  @NonNull
  public final MaterialCardView xz;

  @NonNull
  public final AppCompatTextView yiyan;

  @NonNull
  public final AppCompatImageView yiyanSx;

  @NonNull
  public final MaterialCardView ysCkgd;

  @NonNull
  public final RecyclerView yszd;

  @NonNull
  public final LinearLayoutCompat yyssq;

  @NonNull
  public final LinearLayoutCompat zyxt;

  private FragmentHome11Binding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat bzdq,
      @NonNull MaterialCardView cjml, @NonNull LinearLayoutCompat dspjx, @NonNull ChipGroup group,
      @NonNull MaterialCardView hdl, @NonNull AppCompatTextView horoscopeContent,
      @NonNull AppCompatImageView horoscopeImage, @NonNull AppCompatTextView horoscopeText,
      @NonNull AppCompatTextView horoscopeTitle, @NonNull LinearLayoutCompat jqgxContainer,
      @NonNull LinearLayoutCompat jqxfContainer, @NonNull AppCompatTextView mubiao,
      @NonNull AppCompatImageView mubiaoSet, @NonNull MaterialCardView qh97,
      @NonNull FrameLayout root, @NonNull MaterialCardView rzsg, @NonNull LinearLayoutCompat txdq,
      @NonNull LinearLayoutCompat videoNonstop, @NonNull RecyclerView wzsc,
      @NonNull AppCompatImageView wzscAdd, @NonNull MaterialCardView xbw,
      @NonNull MaterialCardView xz, @NonNull AppCompatTextView yiyan,
      @NonNull AppCompatImageView yiyanSx, @NonNull MaterialCardView ysCkgd,
      @NonNull RecyclerView yszd, @NonNull LinearLayoutCompat yyssq,
      @NonNull LinearLayoutCompat zyxt) {
    this.rootView = rootView;
    this.bzdq = bzdq;
    this.cjml = cjml;
    this.dspjx = dspjx;
    this.group = group;
    this.hdl = hdl;
    this.horoscopeContent = horoscopeContent;
    this.horoscopeImage = horoscopeImage;
    this.horoscopeText = horoscopeText;
    this.horoscopeTitle = horoscopeTitle;
    this.jqgxContainer = jqgxContainer;
    this.jqxfContainer = jqxfContainer;
    this.mubiao = mubiao;
    this.mubiaoSet = mubiaoSet;
    this.qh97 = qh97;
    this.root = root;
    this.rzsg = rzsg;
    this.txdq = txdq;
    this.videoNonstop = videoNonstop;
    this.wzsc = wzsc;
    this.wzscAdd = wzscAdd;
    this.xbw = xbw;
    this.xz = xz;
    this.yiyan = yiyan;
    this.yiyanSx = yiyanSx;
    this.ysCkgd = ysCkgd;
    this.yszd = yszd;
    this.yyssq = yyssq;
    this.zyxt = zyxt;
  }

  /**
   * Returns the view that was handed to bind, narrowed to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root has no parent to resolve its layout_
   * attributes against and is not attached anywhere; attaching it is left to the caller.
   */
  @NonNull
  public static FragmentHome11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params suited to it even when nothing is
   * attached. When attachToParent is true, parent must be non-null because the view is then added
   * with parent.addView.
   */
  @NonNull
  public static FragmentHome11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than parent. bind needs that root to search its children.
    View root = inflater.inflate(R.layout.fragment_home11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the view is already inside parent when bind looks up its
    // children.
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order with ViewBindings.findChildViewById, which searches the
   * descendants of rootView rather than rootView itself. A view of the wrong class under an
   * expected ID fails with ClassCastException at its assignment, not with the missing-view
   * message. For example, if a layout lacks both mubiao and yiyan, the mubiao lookup comes first
   * and the exception names mubiao.
   */
  @NonNull
  public static FragmentHome11Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with a single
    // break, leaving id holding the ID that was not found. Control cannot fall off the block's
    // end, because its last statement returns.
    missingId: {
      id = R.id.bzdq;
      LinearLayoutCompat bzdq = ViewBindings.findChildViewById(rootView, id);
      if (bzdq == null) {
        break missingId;
      }

      id = R.id.cjml;
      MaterialCardView cjml = ViewBindings.findChildViewById(rootView, id);
      if (cjml == null) {
        break missingId;
      }

      id = R.id.dspjx;
      LinearLayoutCompat dspjx = ViewBindings.findChildViewById(rootView, id);
      if (dspjx == null) {
        break missingId;
      }

      id = R.id.group;
      ChipGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.hdl;
      MaterialCardView hdl = ViewBindings.findChildViewById(rootView, id);
      if (hdl == null) {
        break missingId;
      }

      id = R.id.horoscope_content;
      AppCompatTextView horoscopeContent = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeContent == null) {
        break missingId;
      }

      id = R.id.horoscope_image;
      AppCompatImageView horoscopeImage = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeImage == null) {
        break missingId;
      }

      id = R.id.horoscope_text;
      AppCompatTextView horoscopeText = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeText == null) {
        break missingId;
      }

      id = R.id.horoscope_title;
      AppCompatTextView horoscopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeTitle == null) {
        break missingId;
      }

      id = R.id.jqgxContainer;
      LinearLayoutCompat jqgxContainer = ViewBindings.findChildViewById(rootView, id);
      if (jqgxContainer == null) {
        break missingId;
      }

      id = R.id.jqxfContainer;
      LinearLayoutCompat jqxfContainer = ViewBindings.findChildViewById(rootView, id);
      if (jqxfContainer == null) {
        break missingId;
      }

      id = R.id.mubiao;
      AppCompatTextView mubiao = ViewBindings.findChildViewById(rootView, id);
      if (mubiao == null) {
        break missingId;
      }

      id = R.id.mubiao_set;
      AppCompatImageView mubiaoSet = ViewBindings.findChildViewById(rootView, id);
      if (mubiaoSet == null) {
        break missingId;
      }

      id = R.id.qh97;
      MaterialCardView qh97 = ViewBindings.findChildViewById(rootView, id);
      if (qh97 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the root field is rootView itself. A
      // rootView that is not a FrameLayout ends bind here with ClassCastException instead of the
      // missing-view message.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.rzsg;
      MaterialCardView rzsg = ViewBindings.findChildViewById(rootView, id);
      if (rzsg == null) {
        break missingId;
      }

      id = R.id.txdq;
      LinearLayoutCompat txdq = ViewBindings.findChildViewById(rootView, id);
      if (txdq == null) {
        break missingId;
      }

      id = R.id.videoNonstop;
      LinearLayoutCompat videoNonstop = ViewBindings.findChildViewById(rootView, id);
      if (videoNonstop == null) {
        break missingId;
      }

      id = R.id.wzsc;
      RecyclerView wzsc = ViewBindings.findChildViewById(rootView, id);
      if (wzsc == null) {
        break missingId;
      }

      id = R.id.wzsc_add;
      AppCompatImageView wzscAdd = ViewBindings.findChildViewById(rootView, id);
      if (wzscAdd == null) {
        break missingId;
      }

      id = R.id.xbw;
      MaterialCardView xbw = ViewBindings.findChildViewById(rootView, id);
      if (xbw == null) {
        break missingId;
      }

      id = R.id.xz;
      MaterialCardView xz = ViewBindings.findChildViewById(rootView, id);
      if (xz == null) {
        break missingId;
      }

      id = R.id.yiyan;
      AppCompatTextView yiyan = ViewBindings.findChildViewById(rootView, id);
      if (yiyan == null) {
        break missingId;
      }

      id = R.id.yiyan_sx;
      AppCompatImageView yiyanSx = ViewBindings.findChildViewById(rootView, id);
      if (yiyanSx == null) {
        break missingId;
      }

      id = R.id.ys_ckgd;
      MaterialCardView ysCkgd = ViewBindings.findChildViewById(rootView, id);
      if (ysCkgd == null) {
        break missingId;
      }

      id = R.id.yszd;
      RecyclerView yszd = ViewBindings.findChildViewById(rootView, id);
      if (yszd == null) {
        break missingId;
      }

      id = R.id.yyssq;
      LinearLayoutCompat yyssq = ViewBindings.findChildViewById(rootView, id);
      if (yyssq == null) {
        break missingId;
      }

      id = R.id.zyxt;
      LinearLayoutCompat zyxt = ViewBindings.findChildViewById(rootView, id);
      if (zyxt == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null; rootView is cast again for
      // the private rootView field.
      return new FragmentHome11Binding((FrameLayout) rootView, bzdq, cjml, dspjx, group, hdl,
          horoscopeContent, horoscopeImage, horoscopeText, horoscopeTitle, jqgxContainer,
          jqxfContainer, mubiao, mubiaoSet, qh97, root, rzsg, txdq, videoNonstop, wzsc, wzscAdd, xbw,
          xz, yiyan, yiyanSx, ysCkgd, yszd, yyssq, zyxt);
    }
    // Turns the failed numeric ID back into its resource name, in package:type/entry form, so the
    // message names the view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing NullPointerException, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
