/*
 * Wires PayPopup's views in the form that ButterKnife.bind looks up. It sets the rv field and
 * sends clicks on the activateCode view to PayPopup.activateCode, and unbind clears both.
 */
package com.galravan.tools.ui.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class PayPopup_ViewBinding implements Unbinder {
    private PayPopup target;

    private View activateCodeView;

    @UiThread
    public PayPopup_ViewBinding(PayPopup target) {
        // PayPopup is itself a View, so it serves as both the target and the view tree that is
        // searched.
        this(target, target);
    }

    @UiThread
    public PayPopup_ViewBinding(final PayPopup target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.activateCode, "method 'activateCode'");
        activateCodeView = view;
        // Clicks go through ButterKnife's debouncing listener, which drops quick repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.activateCode();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayPopup target = this.target;
        // A second unbind throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;

        activateCodeView.setOnClickListener(null);
        activateCodeView = null;
    }
}
