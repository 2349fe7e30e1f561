/*
 * Binds fragment_share_2, a LinearLayout root with one required ShapeRecyclerView under id rv.
 * Inflation leads into bind, which finds rv among the root's descendants and returns the binding.
 * If rv is absent, bind throws a NullPointerException naming its resource.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.layout.ShapeRecyclerView;

public final class FragmentShare2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeRecyclerView rv;

  private FragmentShare2Binding(@NonNull LinearLayout rootView, @NonNull ShapeRecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShare2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only supplies layout params; it is added to
    // parent below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_share_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShare2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rv;
      ShapeRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentShare2Binding((LinearLayout) rootView, rv);
    }
    // Reached only through the break above, so id is still R.id.rv and the message ends with that
    // id's resource name, in the form package:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
