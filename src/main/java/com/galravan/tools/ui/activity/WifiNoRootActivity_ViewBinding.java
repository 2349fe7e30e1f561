package com.galravan.tools.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

/**
 * Binds WifiNoRootActivity's root and toolbar, and sends select_image clicks to selectImage() and
 * scan clicks to scan(). unbind() undoes all of this.
 */
public class WifiNoRootActivity_ViewBinding implements Unbinder {
    private WifiNoRootActivity target;

    private View selectImageView;
    private View scanView;

    @UiThread
    public WifiNoRootActivity_ViewBinding(WifiNoRootActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WifiNoRootActivity_ViewBinding(final WifiNoRootActivity target, View source) {
        this.target = target;

        View view;
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.select_image, "method 'selectImage'");
        selectImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.scan, "method 'scan'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scan();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WifiNoRootActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.root = null;
        target.toolbar = null;

        selectImageView.setOnClickListener(null);
        selectImageView = null;
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
