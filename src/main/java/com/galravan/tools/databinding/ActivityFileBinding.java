/*
 * Gives typed references to the views of the activity_file layout: a path label, a speed-dial
 * menu, a progress view, a list inside a swipe-refresh layout and a toolbar. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id in a
 * fixed order and constructs the binding only when all six are found; otherwise it throws with the
 * name of the first missing id. Fields are final, so a binding never changes after bind returns.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.ui.widget.CircleProgressView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.shafa.ktools.R;

public final class ActivityFileBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView currentPathTv;

    @NonNull
    public final SpeedDialView fabMenu;

    @NonNull
    public final CircleProgressView fileProgressView;

    @NonNull
    public final RecyclerView fileRecycleView;

    @NonNull
    public final SwipeRefreshLayout fileRefreshLayout;

    @NonNull
    public final Toolbar mToolbar;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has
     * succeeded.
     */
    private ActivityFileBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView currentPathTv,
            @NonNull SpeedDialView fabMenu, @NonNull CircleProgressView fileProgressView,
            @NonNull RecyclerView fileRecycleView, @NonNull SwipeRefreshLayout fileRefreshLayout,
            @NonNull Toolbar mToolbar) {
        this.rootView = rootView;
        this.currentPathTv = currentPathTv;
        this.fabMenu = fabMenu;
        this.fileProgressView = fileProgressView;
        this.fileRecycleView = fileRecycleView;
        this.fileRefreshLayout = fileRefreshLayout;
        this.mToolbar = mToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout params and stays detached until
        // the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // params. Attaching is done by the check below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(com.galravan.tools.R.layout.activity_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFileBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the id that was not
        // found. If currentPathTv resolves but fabMenu does not, the message below names fabMenu.
        missingId: {
            id = R.id.currentPathTv;
            TextView currentPathTv = ViewBindings.findChildViewById(rootView, id);
            if (currentPathTv == null) {
                break missingId;
            }

            id = R.id.fabMenu;
            SpeedDialView fabMenu = ViewBindings.findChildViewById(rootView, id);
            if (fabMenu == null) {
                break missingId;
            }

            id = R.id.fileProgressView;
            CircleProgressView fileProgressView = ViewBindings.findChildViewById(rootView, id);
            if (fileProgressView == null) {
                break missingId;
            }

            id = R.id.fileRecycleView;
            RecyclerView fileRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (fileRecycleView == null) {
                break missingId;
            }

            id = R.id.fileRefreshLayout;
            SwipeRefreshLayout fileRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (fileRefreshLayout == null) {
                break missingId;
            }

            id = R.id.mToolbar;
            Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mToolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
            return new ActivityFileBinding((CoordinatorLayout) rootView, currentPathTv, fabMenu,
                    fileProgressView, fileRecycleView, fileRefreshLayout, mToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
