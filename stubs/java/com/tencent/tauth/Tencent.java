/* Stand-in for the QQ Open SDK (com.tencent.tauth), a vendor sign-in SDK that no registry serves. QQ cannot be
 * reached here, so sign-in never signs anyone in: login() reports an error to its listener (on the main
 * thread) and onActivityResultData finds no sign-in result. The token and open id set on the instance are
 * only kept. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class Tencent {
    public static final int ERROR_NOT_AVAILABLE = -6;

    private final String appId;
    private String accessToken;
    private String expiresIn;
    private String openId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /** Would open QQ to sign in; QQ sign-in is not available here, so listener.onError is called. Returns -1. */
    public int login(Activity activity, IUiListener listener, Map<String, Object> params) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onError(new UiError(ERROR_NOT_AVAILABLE, "QQ登录不可用", "QQ sign-in is not available on this device")));
        }
        return -1;
    }

    /** Hands a sign-in activity result to listener; there is never one here, so this returns false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    /** Sets the signed-in user's open id. */
    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public boolean isSessionValid() {
        return false;
    }
}
