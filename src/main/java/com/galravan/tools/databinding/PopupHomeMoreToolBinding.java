/*
 * Binds the popup_home_more_tool layout, whose root is a ShapeLinearLayout holding four CardView
 * tiles exposed as moreTool1 to moreTool4. Both inflate overloads reach bind, which resolves the
 * tiles in numeric order and builds the instance only when all four are present. Otherwise bind
 * throws, naming the first absent id. The private constructor sets the references once, and they
 * never change.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class PopupHomeMoreToolBinding implements ViewBinding {
    /**
     * Root of the layout and the value of getRoot; bind casts to ShapeLinearLayout, so the
     * layout's top element must be that type.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final CardView moreTool1;

    @NonNull
    public final CardView moreTool2;

    @NonNull
    public final CardView moreTool3;

    @NonNull
    public final CardView moreTool4;

    private PopupHomeMoreToolBinding(@NonNull ShapeLinearLayout rootView,
                                     @NonNull CardView moreTool1, @NonNull CardView moreTool2,
                                     @NonNull CardView moreTool3, @NonNull CardView moreTool4) {
        this.rootView = rootView;
        this.moreTool1 = moreTool1;
        this.moreTool2 = moreTool2;
        this.moreTool3 = moreTool3;
        this.moreTool4 = moreTool4;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupHomeMoreToolBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the returned root is detached and its own layout_
        // attributes get no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupHomeMoreToolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; this code applies attachToParent by hand after inflation,
        // and true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.popup_home_more_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupHomeMoreToolBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.moreTool1;
            CardView moreTool1 = ViewBindings.findChildViewById(rootView, id);
            if (moreTool1 == null) {
                break missingId;
            }

            id = R.id.moreTool2;
            CardView moreTool2 = ViewBindings.findChildViewById(rootView, id);
            if (moreTool2 == null) {
                break missingId;
            }

            id = R.id.moreTool3;
            CardView moreTool3 = ViewBindings.findChildViewById(rootView, id);
            if (moreTool3 == null) {
                break missingId;
            }

            id = R.id.moreTool4;
            CardView moreTool4 = ViewBindings.findChildViewById(rootView, id);
            if (moreTool4 == null) {
                break missingId;
            }

            // The root cast happens only after all four tiles are found, so a missing tile is
            // reported before a wrong root type.
            return new PopupHomeMoreToolBinding((ShapeLinearLayout) rootView, moreTool1, moreTool2,
                    moreTool3, moreTool4);
        }
        // With moreTool1 and moreTool2 present but moreTool3 absent, id is R.id.moreTool3 and
        // moreTool4 is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
