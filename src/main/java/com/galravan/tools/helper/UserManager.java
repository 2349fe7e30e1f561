package com.galravan.tools.helper;

import android.content.Context;
import android.text.TextUtils;

import com.galravan.tools.entity.UserData;
import com.galravan.tools.ui.activity.LoginAndRegisterActivity;
import com.galravan.tools.utils.PreferenceCache;
import com.galravan.tools.utils.ToastUtils2;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import app.event.LoginOutEvent;
import app.event.UserDataHolder;

/**
 * The signed-in account: the user data the account server (KfcApi) last answered, the saved login
 * name and password, and the third-party (QQ / WeChat) ids. Only a server answer passed to
 * {@link #setUser} makes a user logged in; VIP state comes only from that answer.
 * The user data is also kept in PreferenceCache ("UserData") so it survives a restart.
 */
public class UserManager {

    public static final int LOGIN_MODE_QQ = 1;
    public static final int LOGIN_MODE_WECHAT = 2;

    private static final String KEY_USER_DATA = "UserData";
    private static final String KEY_USER_NAME = "UserName";
    private static final String KEY_USER_PASS = "UserPass";
    private static final String KEY_QQ_OPEN_ID = "QqOpenId";
    private static final String KEY_WECHAT_OPEN_ID = "WechatOpenId";
    private static final String KEY_WECHAT_ACCESS_TOKEN = "WechatAccessToken";

    private static UserData currentUser;
    private static boolean loaded;

    private UserManager() {
    }

    /**
     * Stores the user data the server sent (null = logged out). {@code source} only tells which
     * call site set it (kept for logging).
     */
    public static synchronized void setUser(long source, UserData user) {
        currentUser = user;
        loaded = true;
        KfcApi.log("setUser(" + source + "): " + (user == null ? "null" : user.getId()));
        try {
            PreferenceCache.put(KEY_USER_DATA, user == null ? "" : new Gson().toJson(user));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized UserData getCurrentUser() {
        if (!loaded) {
            loaded = true;
            try {
                String json = (String) PreferenceCache.get(KEY_USER_DATA, "");
                if (!TextUtils.isEmpty(json)) {
                    currentUser = new Gson().fromJson(json, UserData.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return currentUser;
    }

    /** Logged in = the server gave us a user with an id and a session token. */
    public static boolean isLoggedIn() {
        UserData user = getCurrentUser();
        return user != null && !TextUtils.isEmpty(user.getId()) && !TextUtils.isEmpty(user.getToken());
    }

    /** The member (VIP) features are enabled only for a logged-in user the server marks as VIP. */
    public static boolean isLoginEnabled() {
        UserData user = getCurrentUser();
        return isLoggedIn() && user.isVip();
    }

    public static String getId() {
        UserData user = getCurrentUser();
        return user == null ? null : user.getId();
    }

    public static String getToken() {
        UserData user = getCurrentUser();
        return user == null ? null : user.getToken();
    }

    public static String getNick() {
        UserData user = getCurrentUser();
        return user == null ? "" : user.getNick();
    }

    public static String getEmail() {
        UserData user = getCurrentUser();
        return user == null ? null : user.getEmail();
    }

    public static String getPhone() {
        UserData user = getCurrentUser();
        return user == null ? null : user.getPhone();
    }

    /** Account name for display: user name, else mail, else phone; "未登录" when logged out. */
    public static String getUserDisplayName() {
        UserData user = getCurrentUser();
        if (!isLoggedIn()) {
            return "未登录";
        }
        if (!TextUtils.isEmpty(user.getUser())) {
            return user.getUser();
        }
        if (!TextUtils.isEmpty(user.getEmail())) {
            return user.getEmail();
        }
        if (!TextUtils.isEmpty(user.getPhone())) {
            return user.getPhone();
        }
        return user.getId();
    }

    // ---- saved login name / password (pre-filled on the login screen, used by autoLogin) ----

    public static String getUserName() {
        return getString(KEY_USER_NAME);
    }

    public static void setUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    public static String getUserPass() {
        return getString(KEY_USER_PASS);
    }

    public static void setUserPass(String userPass) {
        putString(KEY_USER_PASS, userPass);
    }

    // ---- third-party ids ----

    public static void setQqOpenId(String openId) {
        putString(KEY_QQ_OPEN_ID, openId);
    }

    public static void setWechatOpenId(String openId) {
        putString(KEY_WECHAT_OPEN_ID, openId);
    }

    public static void setWechatAccessToken(String accessToken) {
        putString(KEY_WECHAT_ACCESS_TOKEN, accessToken);
    }

    /**
     * Logs in again in the background with what was saved: user name + password, else the QQ or
     * WeChat open id. Nothing saved → stays logged out. The result comes from KfcApi, which
     * stores the user on success.
     */
    public static void autoLogin() {
        String userName = getUserName();
        String userPass = getUserPass();
        KfcApi.ResultCallback<UserData> callback = new KfcApi.ResultCallback<UserData>() {
            @Override
            public void onSuccess(UserData userData) {
                KfcApi.log("autoLogin ok");
            }

            @Override
            public void onFailure(String error) {
                KfcApi.log("autoLogin failed: " + error);
            }
        };
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPass)) {
            KfcApi.login(userName, userPass, callback);
            return;
        }
        String openId = getString(KEY_QQ_OPEN_ID);
        if (TextUtils.isEmpty(openId)) {
            openId = getString(KEY_WECHAT_OPEN_ID);
        }
        if (!TextUtils.isEmpty(openId)) {
            KfcApi.openidLogin(openId, callback);
        }
    }

    /**
     * Logs in again (e.g. after the account was used on another phone). On failure the user is
     * cleared and the login screen opens.
     */
    public static void reLogin(final Context context) {
        String userName = getUserName();
        String userPass = getUserPass();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPass)) {
            clearUser();
            LoginAndRegisterActivity.startSeif(context);
            return;
        }
        KfcApi.login(userName, userPass, new KfcApi.ResultCallback<UserData>() {
            @Override
            public void onSuccess(UserData userData) {
                ToastUtils2.showDefault("重新登录成功");
            }

            @Override
            public void onFailure(String error) {
                ToastUtils2.showDefault("重新登录失败：" + error);
                clearUser();
                LoginAndRegisterActivity.startSeif(context);
            }
        });
    }

    /** Forgets the session (user data); saved login name/password stay for the login screen. */
    public static void clearUser() {
        setUser(0L, null);
        EventBus.getDefault().removeStickyEvent(UserDataHolder.class);
    }

    /** Logs out: forgets the session and the third-party ids, and tells the screens. */
    public static void logout() {
        clearUser();
        putString(KEY_QQ_OPEN_ID, "");
        putString(KEY_WECHAT_OPEN_ID, "");
        putString(KEY_WECHAT_ACCESS_TOKEN, "");
        EventBus.getDefault().postSticky(new LoginOutEvent());
    }

    private static String getString(String key) {
        try {
            Object value = PreferenceCache.get(key, "");
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            return "";
        }
    }

    private static void putString(String key, String value) {
        try {
            PreferenceCache.put(key, value == null ? "" : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
