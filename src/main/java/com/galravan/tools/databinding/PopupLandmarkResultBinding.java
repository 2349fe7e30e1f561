/*
 * Binds the popup_landmark_result layout to five typed child views: a dismiss ShapeButton, an
 * AutoScaleWidthImageView, a tab image, a name text view and a top_action row. Both inflate
 * overloads lead to bind, which resolves ids in the order dismiss, image, img_tab, name,
 * top_action and returns an instance only when each is found. Snake-case ids map to camel-case
 * fields, such as img_tab to imgTab. The first missing id stops the search, and a
 * NullPointerException reports it by name.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.AutoScaleWidthImageView;
import com.hjq.shape.view.ShapeButton;

public final class PopupLandmarkResultBinding implements ViewBinding {
    /**
     * Set from a cast of the view given to bind; a root of another type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeButton dismiss;

    @NonNull
    public final AutoScaleWidthImageView image;

    @NonNull
    public final ImageView imgTab;

    @NonNull
    public final AppCompatTextView name;

    /**
     * Found under R.id.top_action; bind checks it last, so every other view is already present
     * when this one is looked up.
     */
    @NonNull
    public final LinearLayout topAction;

    private PopupLandmarkResultBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton dismiss,
            @NonNull AutoScaleWidthImageView image, @NonNull ImageView imgTab,
            @NonNull AppCompatTextView name, @NonNull LinearLayout topAction) {
        this.rootView = rootView;
        this.dismiss = dismiss;
        this.image = image;
        this.imgTab = imgTab;
        this.name = name;
        this.topAction = topAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupLandmarkResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupLandmarkResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached but with parent for layout params; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.popup_landmark_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupLandmarkResultBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.dismiss;
            ShapeButton dismiss = ViewBindings.findChildViewById(rootView, id);
            if (dismiss == null) {
                break missingId;
            }

            id = R.id.image;
            AutoScaleWidthImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.img_tab;
            ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
            if (imgTab == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.top_action;
            LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
            if (topAction == null) {
                break missingId;
            }

            // All five lookups succeeded, so the root cast is the only step left that can throw.
            return new PopupLandmarkResultBinding((LinearLayout) rootView, dismiss, image, imgTab,
                    name, topAction);
        }
        // With dismiss and image present but img_tab absent, the message ends in id/img_tab, the
        // resource name rather than the field name imgTab.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
