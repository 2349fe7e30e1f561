/*
 * Wraps the views of the popup_font_identify_confirm layout so callers reach its image, list and
 * start-search row through typed final fields instead of repeated lookups. Both inflate overloads
 * end in bind. bind resolves the three child ids in a fixed order and builds the instance only
 * when all are found; the first missing id instead raises an exception naming it. The instance
 * holds nothing beyond these references, which the private constructor sets once.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class PopupFontIdentifyConfirmBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot; bind casts the passed view to
     * LinearLayout, so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeLinearLayout startSearchLayout;

    private PopupFontIdentifyConfirmBinding(@NonNull LinearLayout rootView,
                                            @NonNull AppCompatImageView image, @NonNull RecyclerView recyclerView,
                                            @NonNull ShapeLinearLayout startSearchLayout) {
        this.rootView = rootView;
        this.image = image;
        this.recyclerView = recyclerView;
        this.startSearchLayout = startSearchLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupFontIdentifyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to produce layout params
        // from, and the returned view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupFontIdentifyConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches by hand afterwards; passing parent still lets the
        // inflater build layout params for the root. attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.popup_font_identify_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupFontIdentifyConfirmBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.startSearchLayout;
            ShapeLinearLayout startSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (startSearchLayout == null) {
                break missingId;
            }

            return new PopupFontIdentifyConfirmBinding((LinearLayout) rootView, image, recyclerView,
                    startSearchLayout);
        }
        // Reached only through a break, with id holding the first lookup that failed; when image
        // is absent the message ends in id/image and the other two are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
