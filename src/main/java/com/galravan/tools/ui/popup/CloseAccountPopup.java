/*
 * Bottom sheet that confirms account deletion. Pressing the confirm control calls
 * KfcApi.destroyUser behind a loading popup. On success the sheet closes itself, logs out through
 * VipManager, finishes the activity passed to the constructor and opens the login screen. On
 * failure it only shows the error.
 */
package com.galravan.tools.ui.popup;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galravan.tools.R;
import com.galravan.tools.fontidentify.ui.popup.MessageHelper;
import com.galravan.tools.helper.VipManager;
import com.galravan.tools.helper.KfcApi;
import com.galravan.tools.ui.activity.LoginAndRegisterActivity;
import com.galravan.tools.utils.ToastUtils2;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class CloseAccountPopup extends BottomPopupView {
    private Unbinder mUnbinder;
    @BindView(R.id.root)
    public View root;

    /**
     * The activity that hosts the sheet. It is finished after a successful deletion, so it is
     * removed before the login screen opens.
     */
    private Activity mActivity;

    public CloseAccountPopup(@NonNull Activity context) {
        super(context);
        mActivity = context;
    }

    private void initView() {
        root.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color),
                30, 30, 0, 0));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_close_account;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    /**
     * In either callback, the loader is dismissed only if it is still showing.
     */
    @OnClick(R.id.confrim)
    public void closeAccount() {
        BasePopupView popupView = new XPopup.Builder(getContext()).asLoading("正在注销账号中...").show();
        KfcApi.destroyUser(new KfcApi.ResultCallback<Object>() {
            @Override
            public void onFailure(String error) {
                if (popupView.isShow()) {
                    popupView.dismiss();
                }
                MessageHelper.showMessage("注销失败，错误原因：", error);
            }

            @Override
            public void onSuccess(Object data) {
                if (popupView.isShow()) {
                    popupView.dismiss();
                }
                // Order matters here. The local session is cleared by VipManager.logout before the
                // login screen starts, and the host activity is finished unless it is already
                // finishing.
                CloseAccountPopup.this.dismiss();
                ToastUtils2.showDefault("注销成功");
                VipManager.logout();
                if (!mActivity.isFinishing()) {
                    mActivity.finish();
                }
                LoginAndRegisterActivity.startSeif(getContext());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the root binding and the confirm listener.
        mUnbinder.unbind();
    }
}
