/*
 * Binds the activity_font_size layout under a CoordinatorLayout root. Its children are the buttons
 * b1 to b5, button1, button2 and qx, the card qxCard, a SmartRefreshLayout, a toggle group and a
 * toolbar. inflate creates the tree, and bind resolves the twelve children in the order the fields
 * are declared. One absent child aborts the whole bind with an exception naming it, so no binding
 * is ever built with a null field.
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
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFontSizeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton b1;

    @NonNull
    public final MaterialButton b2;

    @NonNull
    public final MaterialButton b3;

    @NonNull
    public final MaterialButton b4;

    @NonNull
    public final MaterialButton b5;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final MaterialButton qx;

    /**
     * The field name is camel case but the resource id is R.id.qx_card, so a failure message for
     * it shows qx_card.
     */
    @NonNull
    public final MaterialCardView qxCard;

    /**
     * A child found by R.id.root, not the CoordinatorLayout held in rootView.
     */
    @NonNull
    public final SmartRefreshLayout root;

    @NonNull
    public final MaterialButtonToggleGroup toggle;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Argument order must match the call in bind. The first eight view arguments are all
     * MaterialButtons, so swapping two of them would still compile.
     */
    private ActivityFontSizeBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton b1,
            @NonNull MaterialButton b2, @NonNull MaterialButton b3, @NonNull MaterialButton b4,
            @NonNull MaterialButton b5, @NonNull MaterialButton button1,
            @NonNull MaterialButton button2, @NonNull MaterialButton qx,
            @NonNull MaterialCardView qxCard, @NonNull SmartRefreshLayout root,
            @NonNull MaterialButtonToggleGroup toggle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
        this.button1 = button1;
        this.button2 = button2;
        this.qx = qx;
        this.qxCard = qxCard;
        this.root = root;
        this.toggle = toggle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; with a null parent the root's layout params come from the layout
        // alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_font_size, parent, false);
        // attachToParent true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFontSizeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so when one returns null and breaks, id identifies
        // exactly that view for the message below.
        missingId: {
            id = R.id.b1;
            MaterialButton b1 = ViewBindings.findChildViewById(rootView, id);
            if (b1 == null) {
                break missingId;
            }

            id = R.id.b2;
            MaterialButton b2 = ViewBindings.findChildViewById(rootView, id);
            if (b2 == null) {
                break missingId;
            }

            id = R.id.b3;
            MaterialButton b3 = ViewBindings.findChildViewById(rootView, id);
            if (b3 == null) {
                break missingId;
            }

            id = R.id.b4;
            MaterialButton b4 = ViewBindings.findChildViewById(rootView, id);
            if (b4 == null) {
                break missingId;
            }

            id = R.id.b5;
            MaterialButton b5 = ViewBindings.findChildViewById(rootView, id);
            if (b5 == null) {
                break missingId;
            }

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

            id = R.id.qx;
            MaterialButton qx = ViewBindings.findChildViewById(rootView, id);
            if (qx == null) {
                break missingId;
            }

            // Trace: if b1 through qx resolve but the card is absent, id is R.id.qx_card at the
            // break. The exception then reads Missing required view with ID: followed by the
            // qx_card resource name.
            id = R.id.qx_card;
            MaterialCardView qxCard = ViewBindings.findChildViewById(rootView, id);
            if (qxCard == null) {
                break missingId;
            }

            id = R.id.root;
            SmartRefreshLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.toggle;
            MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All twelve lookups passed; the root cast throws ClassCastException if the layout's
            // top view is not a CoordinatorLayout.
            return new ActivityFontSizeBinding((CoordinatorLayout) rootView, b1, b2, b3, b4, b5,
                    button1, button2, qx, qxCard, root, toggle, toolbar);
        }
        // Only reachable through a break, and every break follows an id assignment, so id is
        // always set here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
