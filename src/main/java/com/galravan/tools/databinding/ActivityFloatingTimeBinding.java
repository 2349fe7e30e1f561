/*
 * Holds typed references to the views of the activity_floating_time layout: two buttons, a
 * SmartRefreshLayout and a toolbar under a CoordinatorLayout root. inflate builds the tree, and
 * bind checks the four children in declaration order. It returns a binding only if all of them
 * exist, and otherwise throws with the resource name of the first missing id.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFloatingTimeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    /**
     * A child found by R.id.root, distinct from the private rootView that getRoot returns.
     */
    @NonNull
    public final SmartRefreshLayout root;

    @NonNull
    public final Toolbar toolbar;

    private ActivityFloatingTimeBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton button1, @NonNull MaterialButton button2,
            @NonNull SmartRefreshLayout root, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFloatingTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the caller attaches getRoot(), for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFloatingTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_floating_time, parent, false);
        if (attachToParent) {
            // parent must be non-null here; the null passed by the one-argument overload is
            // harmless only because that overload passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFloatingTimeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            // Once button1 and button2 are found, a missing root view leaves id at R.id.root, so
            // the exception names it.
            id = R.id.root;
            SmartRefreshLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only reached after all four lookups returned non-null views.
            return new ActivityFloatingTimeBinding((CoordinatorLayout) rootView, button1, button2,
                    root, toolbar);
        }
        // getResourceName gives the id's full package:id/name form, turning the numeric id into a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
