/*
 * Binds the popup_kuwo_music_br layout, made of a root LinearLayout and one RecyclerView. bind
 * checks only recyclerView, then exposes the root twice, as the public root field and through
 * getRoot, which return the same object.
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

public final class PopupKuwoMusicBrBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as rootView; it comes from the root itself, not from an id lookup.
     */
    @NonNull
    public final LinearLayout root;

    private PopupKuwoMusicBrBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout root) {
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
    public static PopupKuwoMusicBrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupKuwoMusicBrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachment, if asked for, happens by addView and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.popup_kuwo_music_br, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupKuwoMusicBrBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Cast after recyclerView is found; a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout root = (LinearLayout) rootView;

            return new PopupKuwoMusicBrBinding((LinearLayout) rootView, recyclerView, root);
        }
        // Only recyclerView can break out, so the message always ends in id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
