/*
 * Shows a centered dialog telling the user their account was signed in on another Android phone,
 * and offers either to exit to the login screen or to sign in again. ButterKnife.bind in onCreate
 * fills mRootview and mContent and wires the two buttons. onDestroy undoes this through the saved
 * Unbinder, so onCreate must have run first.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.TimeUtils;
import com.galravan.tools.R;
import com.galravan.tools.helper.UserManager;
import com.galravan.tools.ui.activity.LoginAndRegisterActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class LoginOutPopup extends CenterPopupView {

    @BindView(R.id.rootview)
    public View mRootview;

    @BindView(R.id.content)
    public AppCompatTextView mContent;

    private Unbinder mUnbinder;

    public LoginOutPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_login_out;
    }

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
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white, and a radius of zero gives square
        // corners.
        mRootview.setBackground(XPopupUtils.createDrawable(-1, 0.0F));
        mContent.setText(
                new StringBuilder("您的账号于")
                        .append(TimeUtils.getNowString())
                        .append("在另外一台Android手机登录了夸父工具箱。如非本人操作，则密码可能已泄漏，建议前往个人中心修改密码。")
                        .toString());
    }

    @OnClick(R.id.exit)
    public void exit() {
        // Dismisses first, then clears the stored user and opens the login screen with the popup's
        // context.
        dismiss();
        UserManager.clearUser();
        LoginAndRegisterActivity.startSeif(getContext());
    }

    @OnClick(R.id.relogin)
    public void relogin() {
        dismiss();
        UserManager.reLogin(getContext());
    }

}
