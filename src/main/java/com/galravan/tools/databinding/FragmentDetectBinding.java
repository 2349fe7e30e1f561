/*
 * Binds the fragment_detect layout, whose root is a NestedScrollView, to eleven typed fields: one
 * AppCompatImageView and ten ShapeLinearLayout views. Both inflate methods end in bind, which can
 * also be called on a tree inflated elsewhere. bind looks the views up one at a time in
 * declaration order and returns a binding only when every one is present, so a caller holding an
 * instance can use any field without a null check. A missing view stops the search and raises an
 * exception naming its id.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentDetectBinding implements ViewBinding {
  /**
   * The scroll view at the top of the tree; unlike the other fields it is private and reached
   * through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView advancedGeneral;

  @NonNull
  public final ShapeLinearLayout animalLayout;

  @NonNull
  public final ShapeLinearLayout automobileLayout;

  @NonNull
  public final ShapeLinearLayout botanyLayout;

  @NonNull
  public final ShapeLinearLayout currencyLayout;

  @NonNull
  public final ShapeLinearLayout fruitsLayout;

  @NonNull
  public final ShapeLinearLayout landmarkLayout;

  @NonNull
  public final ShapeLinearLayout logoLayout;

  @NonNull
  public final ShapeLinearLayout ocrLayout;

  @NonNull
  public final ShapeLinearLayout redwineLayout;

  @NonNull
  public final ShapeLinearLayout vegetableLayout;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private FragmentDetectBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView advancedGeneral, @NonNull ShapeLinearLayout animalLayout,
      @NonNull ShapeLinearLayout automobileLayout, @NonNull ShapeLinearLayout botanyLayout,
      @NonNull ShapeLinearLayout currencyLayout, @NonNull ShapeLinearLayout fruitsLayout,
      @NonNull ShapeLinearLayout landmarkLayout, @NonNull ShapeLinearLayout logoLayout,
      @NonNull ShapeLinearLayout ocrLayout, @NonNull ShapeLinearLayout redwineLayout,
      @NonNull ShapeLinearLayout vegetableLayout) {
    this.rootView = rootView;
    this.advancedGeneral = advancedGeneral;
    this.animalLayout = animalLayout;
    this.automobileLayout = automobileLayout;
    this.botanyLayout = botanyLayout;
    this.currencyLayout = currencyLayout;
    this.fruitsLayout = fruitsLayout;
    this.landmarkLayout = landmarkLayout;
    this.logoLayout = logoLayout;
    this.ocrLayout = ocrLayout;
    this.redwineLayout = redwineLayout;
    this.vegetableLayout = vegetableLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the caller must attach
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately so bind receives the
    // inflated root rather than the parent. A true attachToParent with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.fragment_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the lookups below decides which id is reported when several views are absent.
    // With both ocrLayout and logoLayout gone, only logoLayout appears in the message, because it
    // is checked first.
    missingId: {
      id = R.id.advancedGeneral;
      AppCompatImageView advancedGeneral = ViewBindings.findChildViewById(rootView, id);
      if (advancedGeneral == null) {
        break missingId;
      }

      id = R.id.animalLayout;
      ShapeLinearLayout animalLayout = ViewBindings.findChildViewById(rootView, id);
      if (animalLayout == null) {
        break missingId;
      }

      id = R.id.automobileLayout;
      ShapeLinearLayout automobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (automobileLayout == null) {
        break missingId;
      }

      id = R.id.botanyLayout;
      ShapeLinearLayout botanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (botanyLayout == null) {
        break missingId;
      }

      id = R.id.currencyLayout;
      ShapeLinearLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = R.id.fruitsLayout;
      ShapeLinearLayout fruitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fruitsLayout == null) {
        break missingId;
      }

      id = R.id.landmarkLayout;
      ShapeLinearLayout landmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (landmarkLayout == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      ShapeLinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.ocrLayout;
      ShapeLinearLayout ocrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ocrLayout == null) {
        break missingId;
      }

      id = R.id.redwineLayout;
      ShapeLinearLayout redwineLayout = ViewBindings.findChildViewById(rootView, id);
      if (redwineLayout == null) {
        break missingId;
      }

      id = R.id.vegetableLayout;
      ShapeLinearLayout vegetableLayout = ViewBindings.findChildViewById(rootView, id);
      if (vegetableLayout == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when bind is given a root that is not a
      // NestedScrollView, even if every child was found.
      return new FragmentDetectBinding((NestedScrollView) rootView, advancedGeneral, animalLayout,
          automobileLayout, botanyLayout, currencyLayout, fruitsLayout, landmarkLayout, logoLayout,
          ocrLayout, redwineLayout, vegetableLayout);
    }
    // Only reached via break, with id still holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
