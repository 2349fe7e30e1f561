/*
 * Binds the fragment_video_resource layout to typed fields: an EditText, an ImageView, the app's
 * own ProgressBar widget, two RecyclerViews and two TextViews under a LinearLayout root. Both
 * inflate methods end in bind, which resolves the seven children by ID in a fixed order. It then
 * either builds the binding through the private constructor or throws, naming the first ID it
 * could not find. Afterwards the object only hands out the stored view references.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.ProgressBar;

public final class FragmentVideoResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivClear;

  /**
   * Typed as com.galravan.tools.ui.widget.ProgressBar, not android.widget.ProgressBar; the view
   * under this ID must be of that class, or bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerResult;

  @NonNull
  public final RecyclerView recyclerSite;

  @NonNull
  public final TextView searchResult;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private FragmentVideoResourceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView ivClear, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerResult, @NonNull RecyclerView recyclerSite,
      @NonNull TextView searchResult, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivClear = ivClear;
    this.progress = progress;
    this.recyclerResult = recyclerResult;
    this.recyclerSite = recyclerSite;
    this.searchResult = searchResult;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching by hand below keeps the value passed to
    // bind the inflated root rather than the parent, which must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_video_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoResourceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // Each failed lookup breaks out with id set to that view's ID, e.g. a layout lacking
    // recycler_site reaches the throw after edit_search, iv_clear, progress and recycler_result
    // were found.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_result;
      RecyclerView recyclerResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResult == null) {
        break missingId;
      }

      id = R.id.recycler_site;
      RecyclerView recyclerSite = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSite == null) {
        break missingId;
      }

      id = R.id.search_result;
      TextView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentVideoResourceBinding((LinearLayout) rootView, editSearch, ivClear,
          progress, recyclerResult, recyclerSite, searchResult, tvSearch);
    }
    // Reached only through break; resolves the failing ID to its resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
