/* Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no registry serves:
 * its row-inflation helper (ViewGroup.getItemView(layoutResId) in Kotlin), called by the project's
 * provider/BaseItemProvider.kt. */
package com.chad.library.adapter.base.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public final class AdapterUtilsKt {

    private AdapterUtilsKt() {
    }

    /** Inflates layoutResId with parent's layout params, not attached to parent. */
    @NonNull
    public static View getItemView(@NonNull ViewGroup parent, @LayoutRes int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }
}
