/*
 * Bottom sheet for password lookup. The user enters a username and a phone number or email, and
 * the query button sends both to KfcApi.forgetPassword while a loading popup is shown. Views are
 * bound with ButterKnife in onCreate and unbound in onDestroy. The kefu button shows a toast and
 * opens a customer-service chat.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galravan.tools.R;
import com.galravan.tools.fontidentify.ui.popup.MessageHelper;
import com.galravan.tools.helper.KfcApi;
import com.galravan.tools.utils.ChatServiceLauncher;
import com.galravan.tools.utils.ToastUtils2;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import config.AppConfig;

public class ForgetPassPopup extends BottomPopupView {

    @BindView(R.id.root)
    public View root;
    @BindView(R.id.userEdit)
    public AppCompatEditText userEdit;
    @BindView(R.id.keyEdit)
    public AppCompatEditText keyEdit;

    public ForgetPassPopup(@NonNull Context context) {
        super(context);
    }

    private Unbinder mUnbinder;

    @Override
    public void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    private void initView() {
        // Only the top corners are rounded: 30 on the top two, 0 on the bottom two.
        root.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color),
                30, 30, 0, 0));
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.popup_forget_pass;
    }

    @OnClick(R.id.queryBtn)
    public void edit() {
        // The username is checked first, so if both fields are empty only its prompt is shown.
        if (TextUtils.isEmpty(userEdit.getText())) {
            ToastUtils2.showDefault("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(keyEdit.getText())) {
            ToastUtils2.showDefault("请输入手机号或邮箱");
            return;
        }
        // The loading popup is kept in a variable so each callback can close it.
        BasePopupView loadingPopup = new XPopup.Builder(getContext())
                .asLoading("正在查询中...").show();
        KfcApi.forgetPassword(userEdit.getText().toString(), keyEdit.getText().toString(),
                new KfcApi.ResultCallback<String>() {
                    @Override
                    public void onFailure(String s) {
                        // It is dismissed only if it is still showing.
                        if (loadingPopup.isShow())
                            loadingPopup.dismiss();
                        // On failure this sheet stays open, so the user can correct the input and
                        // query again.
                        MessageHelper.showMessage("查询密码失败，错误信息：", s);
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (loadingPopup.isShow())
                            loadingPopup.dismiss();
                        // On success this sheet closes, and an AlertDialog built on the same
                        // context shows the returned text.
                        dismiss();
                       new AlertDialog.Builder(getContext())
                                .setTitle("温馨提示")
                                .setMessage("查询成功，您的密码为"+ s)
                                .setPositiveButton("确定",null)
                                .show();
                    }
                });
    }

    @OnClick(R.id.kefu)
    public void kefu() {
        ToastUtils2.showDefault("请联系客服");
        // Opens the chat using the id from AppConfig.CUSTOMER_SERVICE_ID.
        ChatServiceLauncher.startChat(getContext(), AppConfig.CUSTOMER_SERVICE_ID);
    }

}
