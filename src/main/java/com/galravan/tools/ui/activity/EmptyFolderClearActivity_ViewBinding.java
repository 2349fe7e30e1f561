/*
 * Connects EmptyFolderClearActivity's annotated fields and its button click to the views in the
 * activity's window, and releases them again in unbind. The one-argument constructor uses the
 * window's decor view as the search root, and each required lookup fails with an exception if its
 * view id is absent. The button calls startClean through a debouncing listener, which drops taps
 * that arrive in quick succession.
 */
package com.galravan.tools.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;

public class EmptyFolderClearActivity_ViewBinding implements Unbinder {
    private EmptyFolderClearActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View buttonView;

    @UiThread
    public EmptyFolderClearActivity_ViewBinding(EmptyFolderClearActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmptyFolderClearActivity_ViewBinding(final EmptyFolderClearActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNow = Utils.findRequiredViewAsType(source, R.id.now, "field 'mNow'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.button1, "field 'mButton1' and method 'startClean'");
        target.mButton1 = Utils.castView(view, R.id.button1, "field 'mButton1'", MaterialButton.class);
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startClean();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmptyFolderClearActivity target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mNow = null;
        target.mButton1 = null;

        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
