/*
 * Binds the activity_font_identify layout: two buttons, two cards, an image, the text view lj, a
 * SmartRefreshLayout and a toolbar, all under a CoordinatorLayout root. The inflate overloads
 * create the tree and defer to bind, which resolves the eight children one at a time and stops at
 * the first absent one. A binding exists only when every field is non-null, so code holding one
 * can use its views without null checks.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFontIdentifyBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final MaterialCardView card1;

    @NonNull
    public final ImageView imageview1;

    @NonNull
    public final TextView lj;

    /**
     * Looked up by R.id.root like any other child; it is not the object getRoot returns.
     */
    @NonNull
    public final SmartRefreshLayout root;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Reached only from bind, so callers never see a partly filled binding.
     */
    private ActivityFontIdentifyBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton button1, @NonNull MaterialButton button2,
            @NonNull MaterialCardView card, @NonNull MaterialCardView card1,
            @NonNull ImageView imageview1, @NonNull TextView lj, @NonNull SmartRefreshLayout root,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.card = card;
        this.card1 = card1;
        this.imageview1 = imageview1;
        this.lj = lj;
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFontIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFontIdentifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params; attachment happens in the
        // next step.
        View root = inflater.inflate(R.layout.activity_font_identify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFontIdentifyBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all eight lookups one shared failure exit. Each break skips the
        // return and falls through to the exception below, with id set to the last id tried.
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

            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.card1;
            MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
            if (card1 == null) {
                break missingId;
            }

            id = R.id.imageview1;
            ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
            if (imageview1 == null) {
                break missingId;
            }

            // For example, if the first five views resolve and lj does not, id stays R.id.lj and
            // the exception message ends with id/lj.
            id = R.id.lj;
            TextView lj = ViewBindings.findChildViewById(rootView, id);
            if (lj == null) {
                break missingId;
            }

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

            // The cast fails with ClassCastException if the inflated root is not a
            // CoordinatorLayout; it runs only after all lookups have passed.
            return new ActivityFontIdentifyBinding((CoordinatorLayout) rootView, button1, button2,
                    card, card1, imageview1, lj, root, toolbar);
        }
        // The exception type is NullPointerException, so callers that catch bind failures must
        // catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
