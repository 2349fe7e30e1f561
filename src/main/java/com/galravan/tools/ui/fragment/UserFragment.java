/*
 * Shows the user tab. ButterKnife binds views and click handlers when the view is created. A line
 * of text from a remote endpoint fills the second label, and the fragment registers itself as a
 * theme style listener. Click handlers open the user center, login, settings, about, feedback and
 * agreement screens, show option popups for account actions, share a link, switch the bottom
 * navigation tab or start a chat. Sticky login, logout and user-data events, delivered on the main
 * thread, rewrite the first label from UserManager's login state.
 */
package com.galravan.tools.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galravan.tools.R;
import com.galravan.tools.helper.PopupHelper;
import com.galravan.tools.helper.UserManager;
import com.galravan.tools.manager.ThemeStyleManager;
import com.galravan.tools.ui.activity.AboutActivity;
import com.galravan.tools.ui.activity.BrowserActivity;
import com.galravan.tools.ui.activity.BrowserV2Activity;
import com.galravan.tools.ui.activity.LoginAndRegisterActivity;
import com.galravan.tools.ui.activity.SettingActivity;
import com.galravan.tools.ui.activity.UserCenterActivity;
import com.galravan.tools.ui.base.BaseImmersionFrgament;
import com.galravan.tools.utils.ChatServiceLauncher;
import com.galravan.tools.utils.ShareUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.ViewHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kongzue.baseokhttp.HttpRequest;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

import config.AppConfig;

import app.event.UserDataHolder;
import app.event.LoginOutEvent;
import app.event.UserDataWrapper;

import app.http2.StringCallback;

import com.lxj.xpopup.interfaces.OnOptionSelectedListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseImmersionFrgament implements ThemeStyleManager.StyleListener {
    private String TAG = "UserFragment";

    /**
     * Returned by ButterKnife.bind in createView and released in onDestroyView.
     */
    private Unbinder mUnbinder;
    /**
     * Inflated root, kept so applyNewSpringStyle can look up views after creation.
     */
    private View mView;

    @BindView(R.id.loginTv1)
    public AppCompatTextView loginTv;

    @BindView(R.id.loginTv2)
    public AppCompatTextView loginTv2;

    public UserFragment() {
    }

    /**
     * Called from createView after binding, so loginTv2 is already set when the text request
     * starts.
     */
    private void initView() {
        refreshUserState();
        yiyan_text(loginTv2);
        ThemeStyleManager.getInstance().addListener(this);
    }

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_user, container, false);
        // Binding has to come before initView, which uses the bound labels.
        mUnbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    @Override
    public void setImmersionBar() {
        // Sets a light gray status bar and a white navigation bar, with the content fitted to the
        // system windows. autoDarkModeEnable lets the library switch to dark bar icons over these
        // light colors.
        com.gyf.immersionbar.ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColorInt(Color.parseColor("#F5F5F5"))
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and releases the ButterKnife bindings, so loginTv and loginTv2 no
        // longer point at views of the destroyed layout.
        mUnbinder.unbind();
    }

    private void refreshLoginState() {
        // Shows "Hi ， " plus the nickname when logged in, otherwise the "立即登录" login prompt.
        loginTv.setText(UserManager.isLoggedIn() ? ("Hi ， " + UserManager.getNick()) : "立即登录");
    }

    private void refreshUserState() {
        if (!UserManager.isLoginEnabled()) {
            if (ThemeStyleManager.getInstance().getStyle() != ThemeStyleManager.STYLE_NORMAL) {
                if (ThemeStyleManager.getInstance().getStyle() == ThemeStyleManager.STYLE_SPRING) {
                }
            }
        }
    }


    private void yiyan_text(AppCompatTextView tv) {
        // Requests a plain-text line and writes the response string into the given label as it is.
        // Any exception from setText is caught and printed.
        HttpRequest.build(getContext(), "https://v1.hitokoto.cn/?encode=text").addHeaders("Charset","UTF-8").setResponseListener(new StringCallback() {
            @Override
            public void onString(String string, Exception e) {
                try {
                    tv.setText(string);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }).doGet();
    }

    @OnClick(R.id.loginTv1)
    public void login() {
    }

    /**
     * A click on loginTv1 or on either of the two views with raw ids opens the user center.
     */
    @OnClick({2131361813, R.id.loginTv1, 2131363709})
    public void userCenter() {
        UserCenterActivity.startSeif(getContext());
    }

    @OnClick(R.id.safety)
    public void safety() {
        // Without a login, a "please log in first" toast appears and the login screen opens
        // instead of the options.
        if (!UserManager.isLoggedIn()) {
            ToastUtils2.showDefault("请先登录");
            LoginAndRegisterActivity.startSeif(getContext());
        } else {

            ArrayList<String> list = new ArrayList<>();
            list.add("修改密码");
            list.add("注销用户");
            String[] stockArr = list.toArray(new String[list.size()]);

            // The switch matches on the selected text, so each case label must equal a list entry
            // exactly. The two options open the change-password popup and the close-account popup.
            new XPopup.Builder(getContext()).OoooOOo(false)
                    .asCenterList("请选择操作", stockArr, new OnOptionSelectedListener() {
                        @Override
                        public void onOptionSelected(int position, String text) {
                            switch (text) {
                                case "修改密码":
                                    PopupHelper.showAmendPassPopup(getActivity());

                                    break;
                                case "注销用户":
                                    PopupHelper.showCloseAccountPopup(getActivity());
                                    break;
                            }
                        }
                    }).show();
        }
    }

    @OnClick(R.id.feedback)
    public void feedback() {
        Intent intent = new Intent();
        // The page address is passed under the extra key "网址".
        intent.putExtra("网址", "https://support.qq.com/product/YOUR_PRODUCT_ID");
        intent.setClass(getContext(), BrowserActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.settings)
    public void settings() {
        SettingActivity.startSeif(getContext());

    }

    @OnClick(R.id.about)
    public void about() {
        AboutActivity.startSeif(getContext());
    }

    @OnClick(R.id.share)
    public void share() {
        // Shares AppConfig.SHARE_URL with an empty second argument.
        ShareUtils.shareText(getContext(), AppConfig.SHARE_URL, "");
    }

    @OnClick(R.id.agreement)
    public void agreement() {
        ArrayList<String> list = new ArrayList<>();
        list.add("用户协议");
        list.add("隐私协议");
        String[] stockArr = list.toArray(new String[list.size()]);

        // Uses the same popup pattern as safety. The chosen label picks which agreement text opens
        // in BrowserV2Activity and is reused as the page title.
        new XPopup.Builder(getContext()).OoooOOo(false)
                .asCenterList("请选择操作", stockArr, new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position, String text) {
                        switch (text) {
                            case "用户协议":
                                BrowserV2Activity.open(getContext(), "https://app.example/law.txt", "用户协议");
                                break;
                            case "隐私协议":
                                BrowserV2Activity.open(getContext(), "https://app.example/privacy.txt", "隐私协议");
                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void applyNormalStyle() {

    }

    @Override
    public void applyNewSpringStyle() {
        // Uses mView, so it works only after createView has inflated the layout. It swaps the
        // header background, shows the spring image and recolors the loginTv text.
        mView.findViewById(R.id.top).setBackgroundResource(R.drawable.ic_new_spring_bg_4);
        mView.findViewById(R.id.new_spring_image_1).setVisibility(View.VISIBLE);
        ViewHelper.wrap(mView)
                .setTextColor2(R.id.loginTv, Color.parseColor("#FDD466"));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginEvent(UserDataHolder event) {
        refreshLoginState();
        refreshUserState();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        refreshLoginState();
        refreshUserState();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfo(UserDataWrapper event) {
        refreshLoginState();
        refreshUserState();
    }

    @OnClick(2131362160)
    public void startCollect(View v) {
        // Finds the bottom navigation in the host activity and selects its collect item, which
        // switches tabs as if that item were tapped.
        BottomNavigationView bottomNavigationView = getActivity().findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setSelectedItemId(R.id.collect);
    }

    @OnClick(R.id.start_qq)
    public void startQq(View view) {
        // Starts a chat through ChatServiceLauncher with the fixed identifier given in the call.
        ChatServiceLauncher.startChat(getContext(), "123456789");
    }
}
