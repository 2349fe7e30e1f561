/*
 * Binds the fab view in the file-list layout to FileFragment.fab through a debounced click
 * listener, and removes that listener in unbind, which throws on a second call.
 */
package com.galravan.tools.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class FileFragment_ViewBinding implements Unbinder {
    private FileFragment target;
    private View fabView;

    @UiThread
    public FileFragment_ViewBinding(final FileFragment target, View source) {
        this.target = target;
        View view;
        // If the fab id is missing from the layout, this lookup throws and names the fab method in
        // its message.
        view = Utils.findRequiredView(source, R.id.fab, "method 'fab'");
        fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fab();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FileFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fabView.setOnClickListener(null);
        fabView = null;
    }
}
