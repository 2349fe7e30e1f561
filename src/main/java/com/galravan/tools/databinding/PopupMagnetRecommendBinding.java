/*
 * Binds the popup_magnet_recommend layout, whose root is a LinearLayoutCompat holding an icon and
 * two ShapeTextView actions, cancel and down. Both inflate overloads end in bind. bind checks
 * cancel, down and icon in that order and, when all exist, returns them with the root. The root
 * appears twice, as getRoot's value and as the public rootview field, which are the same object.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.view.ShapeTextView;

public final class PopupMagnetRecommendBinding implements ViewBinding {
    /**
     * Typed as LinearLayoutCompat, so the layout's root must be that class or a subclass for
     * bind's cast to pass.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ShapeTextView cancel;

    @NonNull
    public final ShapeTextView down;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayoutCompat rootview;

    private PopupMagnetRecommendBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ShapeTextView cancel, @NonNull ShapeTextView down,
            @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat rootview) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.down = down;
        this.icon = icon;
        this.rootview = rootview;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMagnetRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, leaving the caller to decide where it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMagnetRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only informs layout params; the code below attaches when requested and fails
        // on a null parent.
        View root = inflater.inflate(R.layout.popup_magnet_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMagnetRecommendBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.cancel;
            ShapeTextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.down;
            ShapeTextView down = ViewBindings.findChildViewById(rootView, id);
            if (down == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Cast after the three child lookups, so a missing child is reported before a wrong
            // root type.
            LinearLayoutCompat rootview = (LinearLayoutCompat) rootView;

            return new PopupMagnetRecommendBinding((LinearLayoutCompat) rootView, cancel, down, icon,
                    rootview);
        }
        // Holds the first failed id; when cancel is absent, down and icon are not searched and the
        // message ends in id/cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
