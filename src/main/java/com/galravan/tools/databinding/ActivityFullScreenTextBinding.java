/*
 * Binds the activity_full_screen_text layout, whose RelativeLayout root holds a plain TextView and
 * a RainbowTextView. bind takes the root as layoutRoot without a lookup, then finds the two text
 * views by id. If either is absent, it throws with the first missing id.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hanks.htextview.rainbow.RainbowTextView;

public final class ActivityFullScreenTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; getRoot and layoutRoot return one instance.
     */
    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final TextView textNormal;

    @NonNull
    public final RainbowTextView textRainbow;

    private ActivityFullScreenTextBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layoutRoot, @NonNull TextView textNormal,
            @NonNull RainbowTextView textRainbow) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.textNormal = textNormal;
        this.textRainbow = textRainbow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFullScreenTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate; the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullScreenTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_full_screen_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullScreenTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any id is assigned, so a root that is not a RelativeLayout
            // throws ClassCastException rather than the missing-view exception.
            RelativeLayout layoutRoot = (RelativeLayout) rootView;

            id = R.id.text_normal;
            TextView textNormal = ViewBindings.findChildViewById(rootView, id);
            if (textNormal == null) {
                break missingId;
            }

            // If text_normal resolved but this lookup fails, id stays R.id.text_rainbow and the
            // message names text_rainbow.
            id = R.id.text_rainbow;
            RainbowTextView textRainbow = ViewBindings.findChildViewById(rootView, id);
            if (textRainbow == null) {
                break missingId;
            }

            return new ActivityFullScreenTextBinding((RelativeLayout) rootView, layoutRoot,
                    textNormal, textRainbow);
        }
        // Reached only by a break, which always follows an id assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
