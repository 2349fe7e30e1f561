/*
 * Bottom popup where the user types an activation code, which is sent through KfcApi.activeVip. A
 * loading popup covers the request; on success the current user is marked VIP, saved through
 * UserManager, and broadcast as a sticky UserDataWrapper event before the popup closes. Views are
 * bound with ButterKnife in onCreate and unbound in onDestroy.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galravan.tools.R;
import com.galravan.tools.entity.UserData;
import com.galravan.tools.fontidentify.ui.popup.MessageHelper;
import com.galravan.tools.helper.KfcApi;
import com.galravan.tools.helper.UserManager;
import com.galravan.tools.utils.ToastUtils2;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import app.event.UserDataWrapper;

import org.greenrobot.eventbus.EventBus;

public class ActivateCodePopup extends BottomPopupView {
    private Unbinder mUnbinder;

    @BindView(R.id.root)
    public View root;

    @BindView(R.id.activeCodeEdit)
    public AppCompatEditText activeCodeEdit;

    public ActivateCodePopup(@NonNull Context context) {
        super(context);
    }

    private void initView() {
        // Fills the background with the light popup color and rounds only the top two corners,
        // which suits a sheet rising from the bottom.
        root.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color),
        		30, 30, 0, 0));
    }

    @OnClick(R.id.active)
    public void active() {
        // An empty field shows a prompt toast and sends no request.
        if (TextUtils.isEmpty(activeCodeEdit.getText())) {
            ToastUtils2.showDefault("请输入激活码");
            return;
        }
        BasePopupView loadingPopup = new XPopup.Builder(getContext()).asLoading("正在激活中...").show();
        KfcApi.activeVip(activeCodeEdit.getText().toString(), new KfcApi.ResultCallback<Void>() {
            @Override
            public void onFailure(String reason) {
                // Each callback checks isShow() before dismissing, so the loading popup is closed
                // only while it is still on screen.
                if (loadingPopup.isShow()) {
                    loadingPopup.dismiss();
                }
                MessageHelper.showMessage("激活失败，失败原因：", reason);
            }

            @Override
            public void onSuccess(Void o) {
                if (loadingPopup.isShow()) {
                    loadingPopup.dismiss();
                }
                ToastUtils2.showDefault("激活成功");
                UserData mUserData = UserManager.getCurrentUser();
                // The current user is updated in memory first and then saved, so the stored copy
                // and the posted event carry the same VIP flag.
                mUserData.setVip(1);
                UserManager.setUser(1009L, mUserData);
                // Posting as sticky keeps the last event, so subscribers that register after this
                // point still receive the updated user.
                EventBus
                        .getDefault()
                        .postSticky(new UserDataWrapper(mUserData));
                ActivateCodePopup.this.dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_activate_code;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binding follows super.onCreate() because the views must already be inflated when
        // ButterKnife looks them up.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
