/*
 * Base activity that keeps each screen registered with the default EventBus from onCreate to
 * onDestroy and manages at most one tracked XPopup loading dialog. showLoading always closes the
 * current dialog through hideLoading before it opens a new one, so mLoading only ever refers to
 * the newest popup.
 */
package com.galravan.tools.ui.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galravan.tools.entity.TestEvent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {
    /**
     * Last loading popup shown; stays null until the first showLoading call, which is why
     * hideLoading checks for null first.
     */
    private BasePopupView mLoading;

    public void hideLoading() {
        if (mLoading == null) {
            return;
        }
        if (mLoading.isShow()) {
            mLoading.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps EventBus from failing when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onTestEvent(TestEvent event) {

    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String tips) {
        // Null or empty tips fall back to the fixed default message.
        if (TextUtils.isEmpty(tips)) {
            tips = "正在加载中...";
        }
        // Dismiss any earlier popup first; otherwise it would stay on screen with no reference
        // left to close it.
        hideLoading();
        mLoading = new XPopup.Builder(this)
                .asLoading(tips)
                .show();
    }
}
