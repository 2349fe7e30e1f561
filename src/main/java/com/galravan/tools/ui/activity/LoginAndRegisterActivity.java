/*
 * Runs one screen that switches between login and register modes and sends credentials or
 * third-party ids to KfcApi. The isLogin flag, set only by toLoginOrRegister, decides whether the
 * main button logs in or registers. A successful register stores the credentials and then logs in
 * with them. QQ login goes through the Tencent SDK and loginListener, which can also be reached
 * from onActivityResult. WeChat login sends an auth request and picks up the reply in onEvent.
 * Both third-party paths end in openidLogin. The static sBuyVip, set when the screen is launched,
 * decides whether any successful login opens BuyVipActivity before this screen finishes.
 */
package com.galravan.tools.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravan.tools.R;
import com.galravan.tools.entity.UserData;
import com.galravan.tools.helper.ActivityLauncher;
import com.galravan.tools.helper.KfcApi;
import com.galravan.tools.helper.PopupHelper;
import com.galravan.tools.helper.UserManager;
import com.galravan.tools.ui.base.BaseActivity;
import com.galravan.tools.ui.widget.AutoLinkStyleTextView;
import com.galravan.tools.ui.widget.PasswordEditText;
import com.galravan.tools.ui.widget.SmoothCheckBox;
import com.galravan.tools.utils.ChatServiceLauncher;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.shape.view.ShapeButton;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.HashMap;
import java.util.Map;

import config.AppConfig;
import config.AppIds;

import app.dict.model.TextSpan;

import com.lxj.xpopup.interfaces.OnOptionSelectedListener;

import com.tencent.tauth.UiError;
import com.tencent.tauth.IUiListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginAndRegisterActivity extends BaseActivity {

    @BindView(R.id.editUserName)
    public AppCompatEditText editUserName;
    @BindView(R.id.editUserPass)
    public PasswordEditText editUserPass;
    @BindView(R.id.editUserRepetitionPass)
    public PasswordEditText editUserRepetitionPass;
    @BindView(R.id.loginOrRegister)
    public ShapeButton loginOrRegister;
    @BindView(R.id.loginTv)
    public AppCompatTextView loginTv;
    @BindView(R.id.registerTv)
    public AppCompatTextView registerTv;
    @BindView(R.id.loginActionLayout)
    public RelativeLayout loginActionLayout;
    @BindView(R.id.registerActionLayout)
    public LinearLayout registerActionLayout;
    @BindView(R.id.clauseTv)
    public AutoLinkStyleTextView clauseTv;
    @BindView(R.id.scb)
    public SmoothCheckBox scb;
    /**
     * True in login mode. The main button reads it to choose between login and register.
     */
    private boolean isLogin;
    /**
     * Created anew on each qqLogin call. loginListener also writes the token into it, so the QQ
     * result is tied to the most recent qqLogin.
     */
    private Tencent mTencent;
    /**
     * Static, so it outlives any single activity instance. It is set only when startSeif actually
     * launches the screen and is read after every successful login.
     */
    private static boolean sBuyVip;

    /**
     * Gets the QQ auth result both directly from mTencent.login and through onActivityResult
     * forwarding.
     */
    private IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            if (response == null) {
                ToastUtils2.showDefault("QQ登录失败，错误信息：返回为空");
                return;
            }
            // The response is taken to be a JSONObject, and an empty object is handled the same
            // way as a null reply.
            org.json.JSONObject jsonResponse = (org.json.JSONObject) response;
            if (jsonResponse.length() == 0) {
                ToastUtils2.showDefault("QQ登录失败，错误信息：返回为空");
                return;
            }

            try {
                // initOpenidAndToken swallows its own errors, so a missing "openid" is caught by
                // the getString on the next line, which then shows the openid error toast.
                initOpenidAndToken(mTencent, jsonResponse);
                String openIdFromJson = jsonResponse.getString("openid");
                UserManager.setQqOpenId(openIdFromJson);
                loginThirdParty(LoginAndRegisterActivity.this, UserManager.LOGIN_MODE_QQ, openIdFromJson);
                // Shown as soon as the backend login request starts, before its own success or
                // failure toast.
                ToastUtils2.showDefault("QQ登录成功");
            } catch (org.json.JSONException e) {
                e.printStackTrace();
                ToastUtils2.showDefault("QQ登录失败，错误信息：未获取到openid");
            }
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils2.showDefault("QQ登录错误，错误信息：" + uiError.toString());
        }

        @Override
        public void onCancel() {
            ToastUtils2.showDefault("QQ登录取消");
        }
    };

    /********** QQ登录 ********/
    public void qqLogin() {
        // The SDK is given the package name plus ".fileprovider" as its file provider authority. A
        // null instance ends the attempt with a retry toast.
        mTencent = Tencent.createInstance(AppIds.QQ_APP_ID, this, getPackageName() + ".fileprovider");
        if (mTencent == null) {
            ToastUtils2.showDefault("QQ登录失败，请重试");
            return;
        }

        Map<String, Object> loginParams = new HashMap<>();
        // The landscape restore flag is added only when the screen is locked to sensor landscape.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            loginParams.put(com.tencent.connect.common.Constants.KEY_RESTORE_LANDSCAPE, true);
        }
        loginParams.put(com.tencent.connect.common.Constants.KEY_SCOPE, "all");

        loginParams.put(com.tencent.connect.common.Constants.KEY_QRCODE, false);
        loginParams.put(com.tencent.connect.common.Constants.KEY_ENABLE_SHOW_DOWNLOAD_URL, false);

        //登录授权，loginListener 用于监听登录授权的结果
        mTencent.login(this, loginListener, loginParams);
    }

    /**
     * Sets the token and openid on the SDK only when all three fields are present and non-empty.
     * Any missing field throws inside the try and is swallowed, so mTencent is left as it was.
     */
    public static void initOpenidAndToken(Tencent mTencent, org.json.JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * An unchecked agreement box shakes the register action layout and returns false, which blocks
     * registration.
     */
    private boolean agreement() {
        if (!scb.isChecked()) {
            overshootAnimation(findViewById(R.id.registerActionLayout));
        }
        return scb.isChecked();
    }

    /**
     * Shifts the view 30px left over 100ms, then repeats 3 more times with reversed direction.
     * That gives 4 passes (left, back, left, back) and about 400ms in all, ending where it
     * started.
     */
    public static void overshootAnimation(View btn) {
        TranslateAnimation animation = new TranslateAnimation(0, -30, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        btn.startAnimation(animation);
    }

    /**
     * Starts in login mode, which also fills in saved credentials. A clause link with index 0
     * opens the law page and index 1 opens the privacy page. Any other index is ignored.
     */
    private void initView() {
        toLoginOrRegister(true);
        clauseTv.setOnClickCallBack(i -> {
            if (i == 0) {
                LawActivity.startSeif(this);
            } else if (i == 1) {
                PrivacyActivity.startSeif(this);
            }
        });
    }


    /**
     * Fills only the saved values that are non-empty and puts the cursor at the end of the text.
     */
    private void readUserData() {
        if (!TextUtils.isEmpty(UserManager.getUserName())) {
            editUserName.setText(UserManager.getUserName());
            editUserName.setSelection(editUserName.length());
        }
        if (!TextUtils.isEmpty(UserManager.getUserPass())) {
            editUserPass.setText(UserManager.getUserPass());
            editUserPass.setSelection(editUserPass.length());
        }
    }

    /**
     * Checks run in this order: agreement, user name, password, repeated password, then equality.
     * The first failure shows a toast and stops, so no request is sent.
     */
    private void register(String userName, String userPass, String userRepetitionPass) {
        if (!agreement()) {
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            ToastUtils2.showDefault("请输入用户名或邮箱");
            return;
        }
        if (TextUtils.isEmpty(userPass)) {
            ToastUtils2.showDefault("请输入注册密码");
            return;
        }
        if (TextUtils.isEmpty(userRepetitionPass)) {
            ToastUtils2.showDefault("请再次输入注册密码");
            return;
        }
        if (!userPass.equals(userRepetitionPass)) {
            ToastUtils2.showDefault("两次输入密码不一致");
            return;
        }
        // 显示加载弹窗
        showLoading("正在注册中...");
        // 请求注册接口
        KfcApi.register(userName, userPass, new KfcApi.ResultCallback<Void>() {
            // Called by KfcApi.register after the loading dialog has been shown, so both branches
            // hide it first.
            @Override
            public void onSuccess(Void result) {
                hideLoading();
                ToastUtils2.showDefault("注册成功");
                // The order matters here. Storing first lets toLoginOrRegister(true) refill the
                // fields from UserManager, and the login right after reads those refilled fields.
                storeUserData(LoginAndRegisterActivity.this, userName, userPass);
                toLoginOrRegister(true);
                loginWithPassword(LoginAndRegisterActivity.this, editUserName.getText().toString(), editUserPass.getText().toString());
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                ToastUtils2.showDefault("注册失败，错误信息：" + message);
            }
        });
    }

    public static boolean isBuyVip() {
        return sBuyVip;
    }

    /********** 微信登录 ********/
    public static void wecahtLogin(Context context) {
        // Only sends the auth request. The reply comes back later as a TextSpan event handled by
        // onEvent.
        IWXAPI api;
        // 将该app注册到微信
        api = WXAPIFactory.createWXAPI(context, AppIds.WECHAT_APP_ID, true);
        api.registerApp(AppIds.WECHAT_APP_ID);
        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is the current time in milliseconds, as a string.
        req.state = String.valueOf(System.currentTimeMillis());
        api.sendReq(req);
    }

    /**
     * A static entry for callbacks, which delegates to the instance's saveUserData.
     */
    public static void storeUserData(LoginAndRegisterActivity activity, String userName, String userPass) {
        activity.saveUserData(userName, userPass);
    }

    /**
     * The user name and password are written to UserManager exactly as typed. readUserData later
     * prefills the fields from these values.
     */
    private void saveUserData(String userName, String userPass) {
        UserManager.setUserName(userName);
        UserManager.setUserPass(userPass);
    }

    public static void startSeif(Context context) {
        startSeif(context, false);
    }

    /**
     * If the user is already logged in, it only shows a toast. It neither launches the screen nor
     * changes sBuyVip.
     */
    private static void startSeif(Context context, boolean buyVip) {
        if (UserManager.isLoggedIn()) {
            ToastUtils2.showDefault("已登录");
            return;
        }
        sBuyVip = buyVip;
        ActivityLauncher.launchActivity(context, LoginAndRegisterActivity.class);
    }

    public static void startSeifBuyVip(Context context) {
        startSeif(context, true);
    }

    /**
     * With isLogin false, the repeat-password field and register actions show, the login actions
     * hide, the button reads "注册并登录", and its top margin drops from 50dp to 15dp.
     */
    public void toLoginOrRegister(boolean isLogin) {
        this.isLogin = isLogin;
        boolean isRegister = !isLogin;
        loginTv.setTextColor(isLogin ? Color.BLACK : Color.parseColor("#939393"));
        registerTv.setTextColor(isRegister ? Color.BLACK : Color.parseColor("#939393"));
        editUserName.setHint(isLogin ? "请输入用户名 / 邮箱" : "用户名 / 邮箱");
        editUserPass.setHint(isLogin ? "请输入登录密码" : "请输入注册密码");
        editUserRepetitionPass.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        loginActionLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        loginOrRegister.setText(isLogin ? "立即登录" : "注册并登录");
        // The cast requires the button's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) loginOrRegister.getLayoutParams();
        layoutParams.setMargins(MainThreadUtils.dpToPx(this, 10), MainThreadUtils.dpToPx(this, isLogin ? 50 : 15),
                MainThreadUtils.dpToPx(this, 10), MainThreadUtils.dpToPx(this, 10));
        loginOrRegister.setLayoutParams(layoutParams);
        registerActionLayout.setVisibility(isRegister ? View.VISIBLE : View.GONE);
        // Login mode refills saved credentials. Register mode clears only the name and password
        // fields and leaves the repeat field as it is.
        if (isLogin) {
            readUserData();
        } else {
            if (!TextUtils.isEmpty(editUserName.getText())) {
                editUserName.setText("");
            }
            if (!TextUtils.isEmpty(editUserPass.getText())) {
                editUserPass.setText("");
            }
        }
    }

    /**
     * setContentView must come before ButterKnife.bind, and bind before initView, because initView
     * uses the bound views.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_and_register);
        ButterKnife.bind(this);
        ImmersionBar.with(this).navigationBarColor(R.color.white).titleBar(R.id.top).init();
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes are forwarded to the Tencent SDK with loginListener. Every
        // result still reaches super.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.loginOrRegister, R.id.loginTv, R.id.registerTv, R.id.qqLogin, R.id.registerAccount, R.id.weChatLogin, R.id.forgetPass})
    public void onClick(View v) {
        // registerTv and registerAccount both switch to register mode. The main button acts on the
        // current mode.
        switch (v.getId()) {
            case R.id.loginOrRegister:
                if (isLogin) {
                    login(editUserName.getText().toString(), editUserPass.getText().toString());
                } else {
                    register(editUserName.getText().toString(), editUserPass.getText().toString(), editUserRepetitionPass.getText().toString());
                }
                break;
            case R.id.registerTv:
            case R.id.registerAccount:
                toLoginOrRegister(false);
                break;
            case R.id.loginTv:
                toLoginOrRegister(true);
                break;
            case R.id.qqLogin:
                qqLogin();
                break;
            case R.id.weChatLogin:
                wecahtLogin(this);
                break;
            case R.id.forgetPass:
                // Option 0 opens customer-service chat with the configured id, option 1 shows the
                // self-service reset popup, and anything else does nothing.
                new XPopup.Builder(this)
                        .asCenterList("请选择操作", new String[]{"联系客服", "自助找回"}, new OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(int i, String value) {
                                if (i == 0) {
                                    ChatServiceLauncher.startChat(LoginAndRegisterActivity.this, AppConfig.CUSTOMER_SERVICE_ID);
                                } else if (i == 1) {
                                    PopupHelper.showForgetPassPopup(LoginAndRegisterActivity.this);
                                }
                            }
                        }).show();
                break;
        }
    }

    /**
     * Only a TextSpan whose start is 1 is treated as the WeChat reply. Its text is exchanged for
     * an access token and openid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextSpan text) {
        if (text.getStart() == 1) {
            // 微信登录，请求 accesstoken
            KfcApi.requestWeixinAccessToken(text.getText(), new KfcApi.WeixinLoginCallback() {
                @Override
                public void onSuccess(String accessToken, String openId) {
                    // The openid and token are saved before the backend login starts, and the
                    // success toast does not wait for that login's result.
                    UserManager.setWechatOpenId(openId);
                    UserManager.setWechatAccessToken(accessToken);
                    loginThirdParty(LoginAndRegisterActivity.this, UserManager.LOGIN_MODE_WECHAT, openId);
                    ToastUtils2.showDefault("微信登录成功");
                }

                @Override
                public void onFailure(String message) {
                    // A failure shows two toasts: the raw message, then the prefixed one.
                    ToastUtils2.showDefault(message);
                    ToastUtils2.showDefault("微信登录失败：" + message);
                }
            });
        }
    }

    /**
     * A static entry used by the register callback, which delegates to the password login.
     */
    public static void loginWithPassword(LoginAndRegisterActivity activity, String userName, String userPass) {
        activity.login(userName, userPass);
    }
    /**
     * Validates the name and then the password, shows loading, and on success stores the
     * credentials before finishing.
     */
    private void login(String userName, String userPass) {
        if (TextUtils.isEmpty(userName)) {
            ToastUtils2.showDefault("请输入用户名或邮箱");
            return;
        }
        if (TextUtils.isEmpty(userPass)) {
            ToastUtils2.showDefault("请输入登录密码");
            return;
        }
        // 显示加载弹窗
        showLoading("正在登录中...");
        KfcApi.login(userName, userPass, new KfcApi.ResultCallback<UserData>() {
            @Override
            public void onSuccess(UserData user) {
                hideLoading();
                storeUserData(LoginAndRegisterActivity.this, userName, userPass);
                // sBuyVip is static, so it reflects the most recent startSeif launch rather than
                // anything about this specific login.
                if (isBuyVip()) {
                    // 登录成功且是购买VIP的请求，则跳转到购买VIP界面
                    BuyVipActivity.startSeif(LoginAndRegisterActivity.this);
                }
                // The screen finishes on every success, after BuyVipActivity has been started if
                // one was needed.
                finish();
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                ToastUtils2.showDefault("登录失败，错误信息：" + message);
            }
        });
    }

    /**
     * A static entry shared by the QQ and WeChat flows.
     */
    public static void loginThirdParty(LoginAndRegisterActivity activity, int loginMode, String uid) {
        activity.login(loginMode, uid);
    }

    /**
     * Only uid is sent to openidLogin. Unlike password login, nothing is stored in UserManager
     * here; the caller has already saved the openid.
     */
    private void login(int loginMode, String uid) {
        // 显示加载弹窗
        showLoading("正在登录中...");
        KfcApi.openidLogin(uid, new KfcApi.ResultCallback<UserData>() {
            @Override
            public void onSuccess(UserData result) {
                hideLoading();
                // Same ending as password login: open the buy-VIP screen if one was requested,
                // then finish.
                if (isBuyVip()) {
                    // 登录成功且是购买VIP的请求，则跳转到购买VIP界面
                    BuyVipActivity.startSeif(LoginAndRegisterActivity.this);
                }
                finish();
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                ToastUtils2.showDefault("第三方登录错误，错误信息：" + message);
            }
        });
    }
}
