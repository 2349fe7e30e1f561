/*
 * Wires BuyVipActivity's views and click handlers with ButterKnife. The constructor looks up each
 * required view under the given root and stores some of them in the activity's fields. It also
 * attaches debounced click listeners that call the activity's pay, userNotice, close and
 * activateCode methods. The four clickable views are kept here only so unbind can detach their
 * listeners. Binding must happen after the activity's layout is set, since every lookup is
 * required, and unbind may run only once because a second call throws.
 */
package com.galravan.tools.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;
import com.hjq.shape.view.ShapeButton;

public class BuyVipActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and checked there to tell whether the bindings are already cleared.
     */
    private BuyVipActivity target;
    private View payView;
    private View userNoticeView;
    private View closeView;
    private View activateCodeView;

    @UiThread
    public BuyVipActivity_ViewBinding(BuyVipActivity activity) {
        // Uses the window's decor view as the root, so any view in the content layout can be
        // found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BuyVipActivity_ViewBinding(final BuyVipActivity activity, View source) {
        this.target = activity;
        activity.goodsRv = Utils.findRequiredViewAsType(source, R.id.goodsRv, "field 'goodsRv'", RecyclerView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        activity.userAccount = Utils.findRequiredViewAsType(source, R.id.userAccount, "field 'userAccount'", AppCompatTextView.class);
        activity.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AppCompatTextView.class);
        activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        // The pay view is fetched once as a plain View and then cast, so the same instance becomes
        // both the mPayView field and the click target; a missing id throws with this description
        // in the message.
        View view = Utils.findRequiredView(source, R.id.pay, "field 'mPayView' and method 'pay'");
        activity.mPayView = Utils.castView(view, R.id.pay, "field 'mPayView'", ShapeButton.class);
        this.payView = view;
        // The debouncing listener drops a second tap that arrives before the main thread has
        // handled the first, so a double tap does not start pay twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.pay();
            }
        });
        view = Utils.findRequiredView(source, R.id.userNotice, "method 'userNotice'");
        this.userNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.userNotice();
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "method 'close'");
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.activateCode, "method 'activateCode'");
        this.activateCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.activateCode();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyVipActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before anything else, so a later unbind call hits the exception above.
            this.target = null;
            activity.goodsRv = null;
            activity.recyclerView = null;
            activity.userAccount = null;
            activity.userName = null;
            activity.title = null;
            activity.mPayView = null;
            // Detaching the listeners releases the anonymous classes, each of which holds the
            // activity.
            this.payView.setOnClickListener(null);
            this.payView = null;
            this.userNoticeView.setOnClickListener(null);
            this.userNoticeView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.activateCodeView.setOnClickListener(null);
            this.activateCodeView = null;
        }
    }
}
