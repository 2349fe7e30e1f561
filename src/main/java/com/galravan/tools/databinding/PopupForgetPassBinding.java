/*
 * Holds typed references to the popup_forget_pass layout's views: two edit fields, the queryBtn
 * button, the kefu text view and the root layout. Either inflate overload inflates detached,
 * optionally attaches to the parent, then calls bind. bind resolves ids in the order kefu,
 * keyEdit, queryBtn, userEdit and stops at the first one absent. The public root field and getRoot
 * both refer to the view passed to bind, so callers may use either.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.view.ShapeButton;

public final class PopupForgetPassBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView kefu;

    @NonNull
    public final AppCompatEditText keyEdit;

    @NonNull
    public final ShapeButton queryBtn;

    /**
     * Not looked up by id: bind fills it by casting the root view itself.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatEditText userEdit;

    private PopupForgetPassBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView kefu,
                                   @NonNull AppCompatEditText keyEdit, @NonNull ShapeButton queryBtn,
                                   @NonNull LinearLayout root, @NonNull AppCompatEditText userEdit) {
        this.rootView = rootView;
        this.kefu = kefu;
        this.keyEdit = keyEdit;
        this.queryBtn = queryBtn;
        this.root = root;
        this.userEdit = userEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupForgetPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupForgetPassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while attachment
        // stays a separate, explicit step; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_forget_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupForgetPassBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.kefu;
            AppCompatTextView kefu = ViewBindings.findChildViewById(rootView, id);
            if (kefu == null) {
                break missingId;
            }

            id = R.id.keyEdit;
            AppCompatEditText keyEdit = ViewBindings.findChildViewById(rootView, id);
            if (keyEdit == null) {
                break missingId;
            }

            id = R.id.queryBtn;
            ShapeButton queryBtn = ViewBindings.findChildViewById(rootView, id);
            if (queryBtn == null) {
                break missingId;
            }

            // The cast runs before userEdit is checked, so a root that is not a LinearLayout
            // throws ClassCastException even when userEdit is also absent.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.userEdit;
            AppCompatEditText userEdit = ViewBindings.findChildViewById(rootView, id);
            if (userEdit == null) {
                break missingId;
            }

            return new PopupForgetPassBinding((LinearLayout) rootView, kefu, keyEdit, queryBtn, root,
                    userEdit);
        }
        // id holds the lookup that broke out; with kefu present but keyEdit absent, the message
        // ends in id/keyEdit and queryBtn is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
