/*
 * Binds the popup_login_out layout, made of a content text view, two ShapeTextView actions named
 * exit and relogin, and the root LinearLayout. bind resolves content, exit and relogin in that
 * order, then casts the root and stores it twice, in the private rootView and the public rootview
 * field. The two fields differ only by case and hold the same object.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.hjq.shape.view.ShapeTextView;

public final class PopupLoginOutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final ShapeTextView exit;

    @NonNull
    public final ShapeTextView relogin;

    /**
     * Not found by id; bind assigns the cast root, so this equals getRoot().
     */
    @NonNull
    public final LinearLayout rootview;

    private PopupLoginOutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView content,
            @NonNull ShapeTextView exit, @NonNull ShapeTextView relogin,
            @NonNull LinearLayout rootview) {
        this.rootView = rootView;
        this.content = content;
        this.exit = exit;
        this.relogin = relogin;
        this.rootview = rootview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupLoginOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the explicit addView below is the only attach, and it needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.popup_login_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupLoginOutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.exit;
            ShapeTextView exit = ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missingId;
            }

            id = R.id.relogin;
            ShapeTextView relogin = ViewBindings.findChildViewById(rootView, id);
            if (relogin == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; a root of another type throws
            // ClassCastException instead of the missing-view exception.
            LinearLayout rootview = (LinearLayout) rootView;

            return new PopupLoginOutBinding((LinearLayout) rootView, content, exit, relogin,
                    rootview);
        }
        // When content is present and exit absent, id is R.id.exit and relogin is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
