/*
 * Wraps the popup_font_searching layout, whose root LinearLayout is the only view it exposes,
 * through getRoot. Both inflate overloads pass the inflated view to bind, which looks up no child
 * ids.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galravan.tools.R;

public final class PopupFontSearchingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private PopupFontSearchingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupFontSearchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupFontSearchingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the addView below is the only attach step; a null parent with
        // attachToParent true fails there.
        View root = inflater.inflate(R.layout.popup_font_searching, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupFontSearchingBinding bind(@NonNull View rootView) {
        // No child ids are resolved, so apart from null, only a root that is not a LinearLayout is
        // rejected, by the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PopupFontSearchingBinding((LinearLayout) rootView);
    }
}
