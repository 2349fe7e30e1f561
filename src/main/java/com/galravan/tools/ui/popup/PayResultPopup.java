/*
 * Shows a centered popup with two answer buttons after a payment attempt; either button runs the
 * caller's runnable and then closes the popup. Code elsewhere can also close it by posting a
 * DismissPayResultEvent to the default EventBus. The popup listens for that event only between
 * onCreate and onDestroy.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galravan.tools.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import event.DismissPayResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayResultPopup extends CenterPopupView {

    public Runnable mRunnable;

    public PayResultPopup(@NonNull Context context, Runnable runnable) {
        super(context);
        mRunnable = runnable;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_pay_result;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The isRegistered check stops a repeated onCreate from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // As an ARGB int, -1 is opaque white; the corner radius comes from the popup's settings.
        findViewById(R.id.root).setBackground(XPopupUtils.createDrawable(-1, popupInfo.borderRadius));

        findViewById(R.id.not).setOnClickListener(v -> {
            if (mRunnable != null) {
                mRunnable.run();
            }
            dismiss();
        });

        findViewById(R.id.already).setOnClickListener(v -> {
            if (mRunnable != null) {
                mRunnable.run();
            }
            dismiss();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissPayResultEvent(DismissPayResultEvent event) {
        dismiss();
    }
}
