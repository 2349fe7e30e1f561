/*
 * Shows the signed-in user's phone, email and nickname, and sends each account action button to a
 * popup or to a logout confirmation. startSeif is the entry point: a user who is not logged in
 * gets a toast and the login screen instead. onCreate binds the views before refreshUserInfo reads
 * them. onUpdateUserInfo runs the same refresh whenever EventBus delivers a UserDataWrapper event
 * on the main thread.
 */
package com.galravan.tools.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravan.tools.R;
import com.galravan.tools.helper.ActivityLauncher;
import com.galravan.tools.helper.PopupHelper;
import com.galravan.tools.helper.UserManager;
import com.galravan.tools.ui.base.BaseActivity;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.event.UserDataWrapper;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterActivity extends BaseActivity {
    private String TAG = "UserCenterActivity";

    /**
     * Public so the binding class can assign it directly. It is null before ButterKnife.bind and
     * again after unbind.
     */
    @BindView(R.id.userPhoneTv)
    public AppCompatTextView userPhoneTv;

    @BindView(R.id.userEmailTv)
    public AppCompatTextView userEmailTv;

    @BindView(R.id.userNameTv)
    public AppCompatTextView userNameTv;

    private void initView() {

    }

    /**
     * Main-thread delivery is required because the refresh writes to views. Sticky means an event
     * posted earlier can still be delivered at registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateUserInfo(UserDataWrapper event) {
        refreshUserInfo();
    }


    /**
     * When no one is logged in, nothing is written and the text views keep whatever they showed
     * before. An empty phone or email is shown as a placeholder label. The nickname is set as
     * returned, even if empty.
     */
    private void refreshUserInfo() {
        if (UserManager.isLoggedIn()) {
            userPhoneTv.setText(TextUtils.isEmpty(UserManager.getPhone()) ? "未绑定" : UserManager.getPhone());
            userEmailTv.setText(TextUtils.isEmpty(UserManager.getEmail()) ? "未绑定" : UserManager.getEmail());
            userNameTv.setText(UserManager.getNick());
        }
    }

    /**
     * The login check happens before launch, and the early return means the user center never
     * opens for a logged-out user.
     */
    public static void startSeif(Context context) {
        if (!UserManager.isLoggedIn()) {
            ToastUtils2.showDefault("请先登录");
            LoginAndRegisterActivity.startSeif(context);
            return;
        }
        ActivityLauncher.launchActivity(context, UserCenterActivity.class);
    }


    /**
     * Each listed id must exist in the layout, because the binding looks it up and throws if it is
     * missing. The switch dispatches on the clicked view's id.
     */
    @OnClick({R.id.bindPhone, R.id.bindEmail, R.id.setUserName, R.id.amendPass, R.id.closeAccount, R.id.loginOut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bindEmail:
                PopupHelper.showBindPhoneOrEmailPopup(this, false);
                break;
            case R.id.bindPhone:
                PopupHelper.showBindPhoneOrEmailPopup(this, true);
                break;
            case R.id.amendPass:
                PopupHelper.showAmendPassPopup(this);
                break;
            case R.id.setUserName:
                PopupHelper.showSetUserNamePopup(this);
                break;
            case R.id.closeAccount:
                PopupHelper.showCloseAccountPopup(this);
                break;
            case R.id.loginOut:
                // The activity reference is kept so the dialog callback can start the login screen
                // after finish().
                var context = this;
                new MaterialAlertDialogBuilder(this)
                        .setTitle("温馨提示")
                        .setMessage("确认退出登录吗？")
                        .setPositiveButton("确定", (dialogInterface, i) -> {
                            // The session is cleared first, then this screen closes and the login
                            // screen opens. finish() does not stop the lambda, so the launch still
                            // runs.
                            UserManager.logout();
                            finish();
                            LoginAndRegisterActivity.startSeif(context);
                        })
                        .setNegativeButton("取消", (dialogInterface, i) -> {
                        })
                        .show();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bind, because the single-argument binding searches
        // the window's decor view.
        setContentView(R.layout.activity_user_center);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .titleBar(R.id.top)
                .init();
        // The refresh comes after bind; before that the text view fields are null.
        initView();
        refreshUserInfo();
    }


}
