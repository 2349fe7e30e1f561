/*
 * Gives typed, non-null fields for the views of the fragment_home2 layout, so callers reach them
 * without their own ID lookups. Callers get an instance in one of two ways: through an inflate
 * overload, which inflates the layout and ends in bind, or by calling bind directly on a view that
 * already holds that layout. bind looks up each required ID in a fixed order and stops at the
 * first one that is absent, so any binding that gets built has every field set. The instance holds
 * only final view references and no other state, and getRoot returns the top-level
 * CoordinatorLayout.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;
import com.hjq.shape.view.ShapeEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding, whose one method here is getRoot; the rest is static factories plus
 * public final view fields that never change after construction.
 */
public final class FragmentHome2Binding implements ViewBinding {
  /**
   * Top-level view of the bound tree, kept private and exposed through getRoot. It is the same
   * object as the public root field, because bind casts the one rootView and passes it for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card10;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final MaterialCardView card3;

  @NonNull
  public final MaterialCardView card4;

  @NonNull
  public final MaterialCardView card5;

  @NonNull
  public final MaterialCardView card6;

  @NonNull
  public final MaterialCardView card7;

  @NonNull
  public final MaterialCardView card8;

  @NonNull
  public final MaterialCardView card9;

  /**
   * cjml and hdl are card views bound exactly like the numbered cards; in this code only their IDs
   * set them apart.
   */
  @NonNull
  public final MaterialCardView cjml;

  @NonNull
  public final MaterialCardView hdl;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img10;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final ImageView img8;

  @NonNull
  public final ImageView img9;

  /**
   * layout1 and layout2 are SmartRefreshLayout instances; the binding only stores them and sets no
   * refresh behavior itself.
   */
  @NonNull
  public final SmartRefreshLayout layout1;

  @NonNull
  public final SmartRefreshLayout layout2;

  @NonNull
  public final AppCompatImageView menu;

  /**
   * moreTool and newtool1 through newtool9 share the LinearLayout type, so a swap among them in
   * the constructor's positional arguments would still compile but attach the wrong view to a
   * field.
   */
  @NonNull
  public final LinearLayout moreTool;

  @NonNull
  public final LinearLayout newtool1;

  @NonNull
  public final LinearLayout newtool2;

  @NonNull
  public final LinearLayout newtool3;

  @NonNull
  public final LinearLayout newtool4;

  @NonNull
  public final LinearLayout newtool5;

  @NonNull
  public final LinearLayout newtool6;

  @NonNull
  public final LinearLayout newtool7;

  @NonNull
  public final LinearLayout newtool8;

  @NonNull
  public final LinearLayout newtool9;

  @NonNull
  public final AppCompatImageView notification;

  /**
   * Not looked up by ID: bind fills it with rootView itself, so it duplicates the private rootView
   * and what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv10;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final RecyclerView rv4;

  @NonNull
  public final RecyclerView rv5;

  @NonNull
  public final RecyclerView rv6;

  @NonNull
  public final RecyclerView rv7;

  @NonNull
  public final RecyclerView rv8;

  @NonNull
  public final RecyclerView rv9;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ShapeEditText searchEdit;

  @NonNull
  public final AppCompatImageView settings;

  @NonNull
  public final MaterialCardView tools1;

  @NonNull
  public final MaterialCardView tools10;

  @NonNull
  public final MaterialCardView tools2;

  @NonNull
  public final MaterialCardView tools3;

  @NonNull
  public final MaterialCardView tools4;

  @NonNull
  public final MaterialCardView tools5;

  @NonNull
  public final MaterialCardView tools6;

  @NonNull
  public final MaterialCardView tools7;

  @NonNull
  public final MaterialCardView tools8;

  @NonNull
  public final MaterialCardView tools9;

  /**
   * Private, so instances come only from bind, which builds one only after every lookup has
   * succeeded. Parameters follow the field order exactly and are passed by position. Many share a
   * type (22 are MaterialCardView), so reordering them would compile yet bind views to the wrong
   * fields.
   */
  private FragmentHome2Binding(@NonNull CoordinatorLayout rootView, @NonNull MaterialCardView card1,
      @NonNull MaterialCardView card10, @NonNull MaterialCardView card2,
      @NonNull MaterialCardView card3, @NonNull MaterialCardView card4,
      @NonNull MaterialCardView card5, @NonNull MaterialCardView card6,
      @NonNull MaterialCardView card7, @NonNull MaterialCardView card8,
      @NonNull MaterialCardView card9, @NonNull MaterialCardView cjml,
      @NonNull MaterialCardView hdl, @NonNull ImageView img1, @NonNull ImageView img10,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ImageView img6, @NonNull ImageView img7,
      @NonNull ImageView img8, @NonNull ImageView img9, @NonNull SmartRefreshLayout layout1,
      @NonNull SmartRefreshLayout layout2, @NonNull AppCompatImageView menu,
      @NonNull LinearLayout moreTool, @NonNull LinearLayout newtool1,
      @NonNull LinearLayout newtool2, @NonNull LinearLayout newtool3,
      @NonNull LinearLayout newtool4, @NonNull LinearLayout newtool5,
      @NonNull LinearLayout newtool6, @NonNull LinearLayout newtool7,
      @NonNull LinearLayout newtool8, @NonNull LinearLayout newtool9,
      @NonNull AppCompatImageView notification, @NonNull CoordinatorLayout root,
      @NonNull RecyclerView rv1, @NonNull RecyclerView rv10, @NonNull RecyclerView rv2,
      @NonNull RecyclerView rv3, @NonNull RecyclerView rv4, @NonNull RecyclerView rv5,
      @NonNull RecyclerView rv6, @NonNull RecyclerView rv7, @NonNull RecyclerView rv8,
      @NonNull RecyclerView rv9, @NonNull ImageView search,
      @NonNull ShapeEditText searchEdit, @NonNull AppCompatImageView settings,
      @NonNull MaterialCardView tools1, @NonNull MaterialCardView tools10,
      @NonNull MaterialCardView tools2, @NonNull MaterialCardView tools3,
      @NonNull MaterialCardView tools4, @NonNull MaterialCardView tools5,
      @NonNull MaterialCardView tools6, @NonNull MaterialCardView tools7,
      @NonNull MaterialCardView tools8, @NonNull MaterialCardView tools9) {
    // Plain reference assignments with no checks; each field points at a view inside the inflated
    // tree rather than at a copy.
    this.rootView = rootView;
    this.card1 = card1;
    this.card10 = card10;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card6 = card6;
    this.card7 = card7;
    this.card8 = card8;
    this.card9 = card9;
    this.cjml = cjml;
    this.hdl = hdl;
    this.img1 = img1;
    this.img10 = img10;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.menu = menu;
    this.moreTool = moreTool;
    this.newtool1 = newtool1;
    this.newtool2 = newtool2;
    this.newtool3 = newtool3;
    this.newtool4 = newtool4;
    this.newtool5 = newtool5;
    this.newtool6 = newtool6;
    this.newtool7 = newtool7;
    this.newtool8 = newtool8;
    this.newtool9 = newtool9;
    this.notification = notification;
    this.root = root;
    this.rv1 = rv1;
    this.rv10 = rv10;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.rv4 = rv4;
    this.rv5 = rv5;
    this.rv6 = rv6;
    this.rv7 = rv7;
    this.rv8 = rv8;
    this.rv9 = rv9;
    this.search = search;
    this.searchEdit = searchEdit;
    this.settings = settings;
    this.tools1 = tools1;
    this.tools10 = tools10;
    this.tools2 = tools2;
    this.tools3 = tools3;
    this.tools4 = tools4;
    this.tools5 = tools5;
    this.tools6 = tools6;
    this.tools7 = tools7;
    this.tools8 = tools8;
    this.tools9 = tools9;
  }

  /**
   * Returns the stored top-level view with no lookup, so repeated calls give the same
   * CoordinatorLayout instance.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: passes a null parent and false, so the layout is inflated on its
   * own, with no parent to derive layout params from, and is left detached.
   */
  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the inflater
    // returns the layout's own root and not the parent. Passing parent still lets the inflater
    // build layout params from it.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach and works the same either way, because it searches from the
    // inflated root and not from the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is assigned before each lookup, so after a break it still
    // names the view that was not found.
    int id;
    // Labeled block used as a forward jump: a failed lookup breaks out to the error path below,
    // and full success returns from inside the block, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.card1;
      // findChildViewById returns null when no view with this ID is found. Its result is cast to
      // the declared local type, so a view of another class under this ID fails with
      // ClassCastException, not null.
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      // The first missing ID wins. Lookups run in this fixed order and stop at the first null, so
      // if both card1 and rv1 are absent, the error names card1.
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card10;
      MaterialCardView card10 = ViewBindings.findChildViewById(rootView, id);
      if (card10 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      MaterialCardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      MaterialCardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card5;
      MaterialCardView card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.card6;
      MaterialCardView card6 = ViewBindings.findChildViewById(rootView, id);
      if (card6 == null) {
        break missingId;
      }

      id = R.id.card7;
      MaterialCardView card7 = ViewBindings.findChildViewById(rootView, id);
      if (card7 == null) {
        break missingId;
      }

      id = R.id.card8;
      MaterialCardView card8 = ViewBindings.findChildViewById(rootView, id);
      if (card8 == null) {
        break missingId;
      }

      id = R.id.card9;
      MaterialCardView card9 = ViewBindings.findChildViewById(rootView, id);
      if (card9 == null) {
        break missingId;
      }

      id = R.id.cjml;
      MaterialCardView cjml = ViewBindings.findChildViewById(rootView, id);
      if (cjml == null) {
        break missingId;
      }

      id = R.id.hdl;
      MaterialCardView hdl = ViewBindings.findChildViewById(rootView, id);
      if (hdl == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img10;
      ImageView img10 = ViewBindings.findChildViewById(rootView, id);
      if (img10 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img8;
      ImageView img8 = ViewBindings.findChildViewById(rootView, id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.img9;
      ImageView img9 = ViewBindings.findChildViewById(rootView, id);
      if (img9 == null) {
        break missingId;
      }

      id = R.id.layout1;
      SmartRefreshLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      SmartRefreshLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.moreTool;
      LinearLayout moreTool = ViewBindings.findChildViewById(rootView, id);
      if (moreTool == null) {
        break missingId;
      }

      id = R.id.newtool1;
      LinearLayout newtool1 = ViewBindings.findChildViewById(rootView, id);
      if (newtool1 == null) {
        break missingId;
      }

      id = R.id.newtool2;
      LinearLayout newtool2 = ViewBindings.findChildViewById(rootView, id);
      if (newtool2 == null) {
        break missingId;
      }

      id = R.id.newtool3;
      LinearLayout newtool3 = ViewBindings.findChildViewById(rootView, id);
      if (newtool3 == null) {
        break missingId;
      }

      id = R.id.newtool4;
      LinearLayout newtool4 = ViewBindings.findChildViewById(rootView, id);
      if (newtool4 == null) {
        break missingId;
      }

      id = R.id.newtool5;
      LinearLayout newtool5 = ViewBindings.findChildViewById(rootView, id);
      if (newtool5 == null) {
        break missingId;
      }

      id = R.id.newtool6;
      LinearLayout newtool6 = ViewBindings.findChildViewById(rootView, id);
      if (newtool6 == null) {
        break missingId;
      }

      id = R.id.newtool7;
      LinearLayout newtool7 = ViewBindings.findChildViewById(rootView, id);
      if (newtool7 == null) {
        break missingId;
      }

      id = R.id.newtool8;
      LinearLayout newtool8 = ViewBindings.findChildViewById(rootView, id);
      if (newtool8 == null) {
        break missingId;
      }

      id = R.id.newtool9;
      LinearLayout newtool9 = ViewBindings.findChildViewById(rootView, id);
      if (newtool9 == null) {
        break missingId;
      }

      id = R.id.notification;
      AppCompatImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      // Not a lookup: the root view itself is cast. A rootView that is not a CoordinatorLayout
      // therefore throws ClassCastException here, even though all the lookups above passed. The
      // result cannot be null when rootView is non-null.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      // Lookups keep the field declaration order, in which rv10 sorts right after rv1, just as
      // card10, img10 and tools10 follow their first entries.
      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv10;
      RecyclerView rv10 = ViewBindings.findChildViewById(rootView, id);
      if (rv10 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv3;
      RecyclerView rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.rv4;
      RecyclerView rv4 = ViewBindings.findChildViewById(rootView, id);
      if (rv4 == null) {
        break missingId;
      }

      id = R.id.rv5;
      RecyclerView rv5 = ViewBindings.findChildViewById(rootView, id);
      if (rv5 == null) {
        break missingId;
      }

      id = R.id.rv6;
      RecyclerView rv6 = ViewBindings.findChildViewById(rootView, id);
      if (rv6 == null) {
        break missingId;
      }

      id = R.id.rv7;
      RecyclerView rv7 = ViewBindings.findChildViewById(rootView, id);
      if (rv7 == null) {
        break missingId;
      }

      id = R.id.rv8;
      RecyclerView rv8 = ViewBindings.findChildViewById(rootView, id);
      if (rv8 == null) {
        break missingId;
      }

      id = R.id.rv9;
      RecyclerView rv9 = ViewBindings.findChildViewById(rootView, id);
      if (rv9 == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // search_edit is the only snake_case ID in this layout; its field takes the camelCase name
      // searchEdit, while every other field matches its ID exactly.
      id = R.id.search_edit;
      ShapeEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.settings;
      AppCompatImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tools1;
      MaterialCardView tools1 = ViewBindings.findChildViewById(rootView, id);
      if (tools1 == null) {
        break missingId;
      }

      id = R.id.tools10;
      MaterialCardView tools10 = ViewBindings.findChildViewById(rootView, id);
      if (tools10 == null) {
        break missingId;
      }

      id = R.id.tools2;
      MaterialCardView tools2 = ViewBindings.findChildViewById(rootView, id);
      if (tools2 == null) {
        break missingId;
      }

      id = R.id.tools3;
      MaterialCardView tools3 = ViewBindings.findChildViewById(rootView, id);
      if (tools3 == null) {
        break missingId;
      }

      id = R.id.tools4;
      MaterialCardView tools4 = ViewBindings.findChildViewById(rootView, id);
      if (tools4 == null) {
        break missingId;
      }

      id = R.id.tools5;
      MaterialCardView tools5 = ViewBindings.findChildViewById(rootView, id);
      if (tools5 == null) {
        break missingId;
      }

      id = R.id.tools6;
      MaterialCardView tools6 = ViewBindings.findChildViewById(rootView, id);
      if (tools6 == null) {
        break missingId;
      }

      id = R.id.tools7;
      MaterialCardView tools7 = ViewBindings.findChildViewById(rootView, id);
      if (tools7 == null) {
        break missingId;
      }

      id = R.id.tools8;
      MaterialCardView tools8 = ViewBindings.findChildViewById(rootView, id);
      if (tools8 == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required ID resolved to a view.
      id = R.id.tools9;
      MaterialCardView tools9 = ViewBindings.findChildViewById(rootView, id);
      if (tools9 == null) {
        break missingId;
      }

      // rootView reaches the constructor twice: once cast here for the private rootView field, and
      // once as root, which came from the same cast earlier.
      return new FragmentHome2Binding((CoordinatorLayout) rootView, card1, card10, card2, card3,
          card4, card5, card6, card7, card8, card9, cjml, hdl, img1, img10, img2, img3, img4,
          img5, img6, img7, img8, img9, layout1, layout2, menu, moreTool, newtool1, newtool2,
          newtool3, newtool4, newtool5, newtool6, newtool7, newtool8, newtool9, notification, root,
          rv1, rv10, rv2, rv3, rv4, rv5, rv6, rv7, rv8, rv9, search, searchEdit, settings, tools1,
          tools10, tools2, tools3, tools4, tools5, tools6, tools7, tools8, tools9);
    }
    // Reached only through a break, with id still holding the ID that failed. getResourceName
    // turns it into the full resource name for the message; for example, a missing card1 yields a
    // name ending in id/card1.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw leaves no partly built binding: either every field is set, or no instance exists
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
