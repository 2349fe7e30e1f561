/*
 * Binds the popup_music_kbps layout, made of a root LinearLayout and one RecyclerView, the only
 * child bind checks. The public root field and getRoot return the same object, the cast view
 * passed to bind.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class PopupMusicKbpsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Filled from the root cast, not from an id lookup, so it is always the same view as
     * getRoot().
     */
    @NonNull
    public final LinearLayout root;

    private PopupMusicKbpsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMusicKbpsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root comes back detached with no parent to resolve its
        // layout params against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMusicKbpsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_music_kbps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMusicKbpsBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Cast only after recyclerView is found; a root that is not a LinearLayout throws
            // ClassCastException.
            LinearLayout root = (LinearLayout) rootView;

            return new PopupMusicKbpsBinding((LinearLayout) rootView, recyclerView, root);
        }
        // recyclerView is the sole break, so the message always ends in id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
