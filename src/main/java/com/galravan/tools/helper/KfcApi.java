/*
 * Wraps a form-POST backend for accounts, VIP activation, skill submissions and collection sync,
 * plus one direct GET to the WeChat OAuth token endpoint. Each backend call builds its URL with
 * initUrl and attaches the headers from getHeaders: a seconds timestamp, its signature, and the
 * uid and token when UserManager reports a login. The call then runs asynchronously through
 * OkHttpUtils with a StringCallback. Each reply is parsed with fastjson, and its code field
 * chooses between notifySuccess and notifyFailure, both of which skip a null callback. Login,
 * openid login and the nickname, email and phone edits write the resulting UserData to UserManager
 * and post it as a sticky EventBus event before reporting success. Transport and parse errors
 * become onFailure with the exception text, while exceptions thrown before a request is sent go to
 * ErrorReporter.
 */
package com.galravan.tools.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galravan.tools.entity.SkillData;
import com.galravan.tools.entity.UserData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnofen.chatgpt.helper.ResponseHelper;
import com.belnofen.security.SecurityGuard;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import config.AppIds;
import util.ExceptionLogger;
import app.event.UserDataHolder;
import app.event.UserDataWrapper;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Holds only static members, so every method is called on the class itself. The state these
 * methods rely on between calls lives in UserManager, SecurityGuard and the EventBus, not here.
 */
public class KfcApi {
    private static String TAG = "oo0oOO0";
    /**
     * Base address for every backend route; initUrl appends the route to it, and
     * requestWeixinAccessToken does not use it.
     */
    private static String url = "https://api.example";

    /**
     * Appends the route as the r query parameter, so initUrl("login") posts to url +
     * "/?r=kfc/login"; all routes share one path and differ only in r. OkHttpUtils.post() is
     * called anew on each call, so each method fills its own builder.
     */
    private static PostFormBuilder initUrl(String com) {
        return OkHttpUtils.post().url(url + "/?r=kfc/" + com);
    }

    /**
     * Outcome channel for every backend method. onSuccess carries the typed result, which is null
     * for the Void and Object routes and for fetchUserInfo on code 405. onFailure carries the
     * server's msg (null if the reply has none), a fixed message, or an exception's toString().
     */
    public interface ResultCallback<T> {
        void onSuccess(T t);

        void onFailure(String str);
    }

    /**
     * Used only by requestWeixinAccessToken: onSuccess receives the access token first and the
     * openid second, and onFailure gets a short reason or the exception text.
     */
    public interface WeixinLoginCallback {
        void onSuccess(String str, String str1);

        void onFailure(String str);
    }

    /**
     * Public entry to submitListFromJson, used by the fetch*Submits callbacks on the re-serialized
     * data array; a Gson failure yields an empty list, not an exception.
     */
    public static List<SkillData> parseSkillList(String s) {
        return submitListFromJson(s);
    }

    /**
     * Public entry to userDataFromJson; a null return is what the login and user-info callbacks
     * turn into the failure message "UserData == null".
     */
    public static UserData decodeUserData(String s) {
        return userDataFromJson(s);
    }

    /**
     * Public forwarder used inside the anonymous callbacks; the message string is still built at
     * each call site before being handed on.
     */
    public static void log(String s) {
        logDebugMessage(s);
    }

    // Request headers: timestamp in seconds and its signature, plus the session when logged in
    public static HashMap<String, String> getHeaders() {
        // A new map is built on every call, so each request gets its own headers and a fresh
        // timestamp.
        HashMap<String, String> hashMap = new HashMap<>();
        // Cuts the first ten characters of the millisecond clock instead of dividing by 1000;
        // while the millisecond count has 13 digits this equals whole seconds, e.g. 1234567890123
        // becomes "1234567890".
        String valueOf = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        hashMap.put("x-time", valueOf);
        // The signature is computed from the very string put in x-time, so both headers come from
        // one clock reading.
        hashMap.put("x-sign", SecurityGuard.getInstance().getStore().encrypt(valueOf));
        // Session headers are added only when UserManager reports a login; without one, such as on
        // a first login or register, only x-time and x-sign are sent.
        if (UserManager.isLoggedIn()) {
            String id = UserManager.getId();
            String token = UserManager.getToken();
            hashMap.put("x-uid", id);
            hashMap.put("x-token", token);
        }
        return hashMap;
    }

    /**
     * Catches any Gson failure and returns null, so callers test for null instead of catching.
     */
    private static UserData userDataFromJson(String str) {
        try {
            return new Gson().fromJson(str, UserData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the parsed list, or the empty ArrayList created before the try when Gson throws, so
     * malformed data reaches callers as an empty result.
     */
    private static List<SkillData> submitListFromJson(String str) {
        ArrayList arrayList = new ArrayList();
        try {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds SkillData objects rather than generic maps.
            return (List) new Gson().fromJson(str, new TypeToken<List<SkillData>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return arrayList;
        }
    }

    /**
     * The body is empty, so every log(...) call in this class has no effect beyond building its
     * argument.
     */
    private static void logDebugMessage(String message) {
    }

    /**
     * Signs in with an openid instead of a password. On code 200 it decodes data into UserData,
     * saves it via UserManager.setUser with 1002L, posts a sticky UserDataHolder and only then
     * reports success; any other code reports the server's msg.
     */
    public static void openidLogin(String openid, final ResultCallback<UserData> resultCallback) {
        try {
            log("openidLogin openid: " + openid);
            PostFormBuilder initUrl = initUrl("openidLogin");
            HashMap hashMap = new HashMap();
            hashMap.put("openid", openid);
            // The request is asynchronous: this method returns before either callback runs, and
            // the surrounding try covers only building and enqueueing the request.
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // Transport errors are logged with a route prefix and reported as the
                    // exception text; no user state is touched on this path.
                    ExceptionLogger.logError(e, new StringBuilder("openidLogin onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }

                @Override
                public void onResponse(String str, int i) {
                    KfcApi.log("openidLogin onResponse: " + str);
                    try {
                        // A reply that is not a JSON object makes the cast, or a later field read,
                        // throw; the catch below reports that as onFailure with the exception
                        // text.
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        // fastjson's getIntValue gives 0 when code is absent, so such a reply
                        // falls to the msg branch, where a missing msg is reported as null.
                        if (parseObject.getIntValue("code") == 200) {
                            // If code is 200 but data is missing, getJSONObject returns null and
                            // toJSONString throws, which ends in the catch rather than the null
                            // check.
                            UserData decodeUserData = KfcApi.decodeUserData(parseObject.getJSONObject("data").toJSONString());
                            if (decodeUserData != null) {
                                // The user is saved before the event is posted and before success
                                // is reported, so both subscribers and the caller are reached only
                                // after UserManager holds the new session.
                                UserManager.setUser(1002L, decodeUserData);
                                // EventBus keeps the latest sticky event of each class, so
                                // components that register later still receive this
                                // UserDataHolder.
                                EventBus.getDefault().postSticky(new UserDataHolder(decodeUserData));
                                KfcApi.notifySuccess(resultCallback, decodeUserData);
                            } else {
                                KfcApi.notifyFailure(resultCallback, "UserData == null");
                            }
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueueing the request reach here;
            // ErrorReporter gets the callback along with the exception.
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * Password login. On code 200 with decodable data it saves the user with 1003L, stores the
     * credentials, posts a sticky UserDataHolder and reports success, in that order.
     */
    public static void login(final String username, final String password, final ResultCallback<UserData> resultCallback) {
        // SecurityGuard must be set up before its store encrypts the password. When it is not, the
        // top Activity from ActivityUtils is used to initialize it, and when no Activity is
        // available the call goes on without that step.
        if (!SecurityGuard.getInstance().isInitialized()) {
            Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
            if (activity != null) {
                SecurityGuard.getInstance().init(activity);
            }
        }
        try {
            PostFormBuilder initUrl = initUrl("login");
            HashMap hashMap = new HashMap();
            hashMap.put("user", username);
            // Only the encrypt output of the password is sent; the plain value stays captured by
            // the callback for saveCredentials below.
            hashMap.put("pass", SecurityGuard.getInstance().getStore().encrypt(password));
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("login onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }

                @Override
                public void onResponse(String str, int i) {
                    KfcApi.log("login onResponse: " + str);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        if (parseObject.getIntValue("code") == 200) {
                            UserData decodeUserData = KfcApi.decodeUserData(parseObject.getJSONObject("data").toJSONString());
                            if (decodeUserData != null) {
                                UserManager.setUser(1003L, decodeUserData);
                                // Runs only after a 200 reply whose data decoded, and saves the
                                // plain password given to login, not the encrypted form that was
                                // sent.
                                ResponseHelper.saveCredentials(username, password);
                                EventBus.getDefault().postSticky(new UserDataHolder(decodeUserData));
                                KfcApi.notifySuccess(resultCallback, decodeUserData);
                                // Returning here keeps the "UserData == null" failure below for
                                // the case where decoding failed.
                                return;
                            }
                            KfcApi.notifyFailure(resultCallback, "UserData == null");
                        } else if (parseObject.getIntValue("code") == 502) {
                            KfcApi.notifyFailure(resultCallback, "抱歉，服务器异常，请联系管理员");
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * Reads the current profile using whatever session headers getHeaders adds. Unlike login, it
     * neither saves the result in UserManager nor posts an event, so the decoded profile reaches
     * only the caller.
     */
    public static void fetchUserInfo(final ResultCallback<UserData> resultCallback) {
        try {
            // The header map is built once here and passed unchanged to the request below.
            HashMap<String, String> headers = getHeaders();
            String str = headers.get("x-token");
            PostFormBuilder initUrl = initUrl("userInfo");
            HashMap hashMap = new HashMap();
            initUrl.params(hashMap).headers(headers).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("userInfo onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }

                @Override
                public void onResponse(String str2, int i) {
                    KfcApi.log("userInfo onResponse: " + str2);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str2);
                        if (parseObject.getIntValue("code") == 200) {
                            UserData decodeUserData = KfcApi.decodeUserData(parseObject.getJSONObject("data").toJSONString());
                            if (decodeUserData != null) {
                                KfcApi.notifySuccess(resultCallback, decodeUserData);
                            } else {
                                KfcApi.notifyFailure(resultCallback, "UserData == null");
                            }
                        } else if (parseObject.getIntValue("code") == 405) {
                            KfcApi.notifySuccess(resultCallback, null);
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * Creates an account with the same user and encrypted pass fields that login uses. Success
     * carries null, and nothing is stored locally, so this call does not sign the user in.
     */
    public static void register(String username, String password, final ResultCallback<Void> resultCallback) {
        try {
            PostFormBuilder initUrl = initUrl("register");
            HashMap hashMap = new HashMap();
            hashMap.put("user", username);
            hashMap.put("pass", SecurityGuard.getInstance().getStore().encrypt(password));
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onResponse(String str, int i) {
                    KfcApi.log("register onResponse: " + str);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        if (parseObject.getIntValue("code") == 200) {
                            KfcApi.notifySuccess(resultCallback, null);
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("register onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * Posts newPass with the session headers; the reply only chooses between success and the
     * server's msg, and no local state changes.
     */
    public static void editPassword(String newPassword, final ResultCallback<Void> resultCallback) {
        try {
            PostFormBuilder initUrl = initUrl("editPass");
            HashMap hashMap = new HashMap();
            hashMap.put("newPass", newPassword);
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onResponse(String str, int i) {
                    KfcApi.log("editPass onResponse: " + str);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        if (parseObject.getIntValue("code") == 200) {
                            KfcApi.notifySuccess(resultCallback, null);
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("editPass onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * Posts the new nickname. On 200 the cached user is updated with newNick locally rather than
     * re-read from the server, saved with 1004L and re-posted as a sticky UserDataWrapper before
     * success is reported.
     */
    public static void editNick(final String newNick, final ResultCallback<UserData> resultCallback) {
        try {
            PostFormBuilder initUrl = initUrl("editNick");
            HashMap hashMap = new HashMap();
            hashMap.put("newNick", newNick);
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("editNick onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }

                @Override
                public void onResponse(String str, int i) {
                    KfcApi.log("editNick onResponse: " + str);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        if (parseObject.getIntValue("code") == 200) {
                            // If UserManager holds no current user, setNick throws here and the
                            // caller gets onFailure with the exception text even though the server
                            // replied 200.
                            UserData currentUser = UserManager.getCurrentUser();
                            currentUser.setNick(newNick);
                            UserManager.setUser(1004L, currentUser);
                            // These edits post UserDataWrapper, a different event class from the
                            // UserDataHolder posted after login; a subscriber to one class
                            // receives none of the other's posts.
                            EventBus.getDefault().postSticky(new UserDataWrapper(currentUser));
                            KfcApi.notifySuccess(resultCallback, currentUser);
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * Asks the server to send a code to the given address; on success the reply's data field is
     * handed to the caller as a String.
     */
    public static void emailCode(String email, final ResultCallback<String> resultCallback) {
        try {
            PostFormBuilder initUrl = initUrl("emailCode");
            HashMap hashMap = new HashMap();
            hashMap.put("email", email);
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("emailCode onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }

                @Override
                public void onResponse(String str, int i) {
                    ResultCallback resultCallback2;
                    String str2;
                    KfcApi.log("emailCode onResponse: " + str);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        // This route signals success with code 0 plus status true, not the code
                        // 200 used elsewhere. Because getIntValue gives 0 for a missing code, a
                        // reply without code still reaches the status check.
                        if (parseObject.getIntValue("code") == 0) {
                            // getBoolean returns a boxed Boolean; if status is absent, unboxing
                            // null throws a NullPointerException, which the catch reports as its
                            // text instead of the fixed message.
                            if (parseObject.getBoolean("status")) {
                                KfcApi.notifySuccess(resultCallback, parseObject.getString("data"));
                                return;
                            }
                            // Both non-success paths select the same fixed message and share the
                            // single notifyFailure call after the if.
                            resultCallback2 = resultCallback;
                            str2 = "发送邮箱验证码失败，请检查邮箱号是否正确";
                        } else {
                            resultCallback2 = resultCallback;
                            str2 = "发送邮箱验证码失败，请检查邮箱号是否正确";
                        }
                        KfcApi.notifyFailure(resultCallback2, str2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * Posts the address, the code and the check value; success follows the same code 0 plus status
     * true rule as emailCode.
     */
    public static void bindEmail(final String email, String verifyCode, String veryfyId, final ResultCallback<Void> resultCallback) {
        try {
            PostFormBuilder initUrl = initUrl("bindEmail");
            HashMap hashMap = new HashMap();
            hashMap.put("email", email);
            hashMap.put("code", verifyCode);
            hashMap.put("check", veryfyId);
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("bindEmail onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }

                @Override
                public void onResponse(String str, int i) {
                    ResultCallback resultCallback2;
                    String str2;
                    KfcApi.log("bindEmail onResponse: " + str);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        if (parseObject.getIntValue("code") == 0) {
                            if (parseObject.getBoolean("status")) {
                                // On success the cached user gets the new email, is saved with
                                // 1006L and re-posted as a sticky UserDataWrapper before the
                                // caller hears of it; a missing cached user throws into the catch.
                                UserData currentUser = UserManager.getCurrentUser();
                                currentUser.setEmail(email);
                                UserManager.setUser(1006L, currentUser);
                                EventBus.getDefault().postSticky(new UserDataWrapper(currentUser));
                                KfcApi.notifySuccess(resultCallback, null);
                                return;
                            }
                            resultCallback2 = resultCallback;
                            str2 = "绑定邮箱失败，请检查验证码是否正确";
                        } else {
                            resultCallback2 = resultCallback;
                            str2 = "绑定邮箱失败，请检查验证码是否正确";
                        }
                        KfcApi.notifyFailure(resultCallback2, str2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * Posts user and key. On 200 the result is the pass field of the data object, null if that
     * field is absent; a missing data object throws and ends in the catch.
     */
    public static void forgetPassword(String user, String key, final ResultCallback<String> resultCallback) {
        try {
            PostFormBuilder initUrl = initUrl("forgetPassword");
            HashMap hashMap = new HashMap();
            hashMap.put("user", user);
            hashMap.put("key", key);
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("forgetPassword onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }

                @Override
                public void onResponse(String str, int i) {
                    KfcApi.log("forgetPassword onResponse: " + str);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        if (parseObject.getIntValue("code") == 200) {
                            JSONObject jSONObject = parseObject.getJSONObject("data");
                            KfcApi.notifySuccess(resultCallback, jSONObject.getString("pass"));
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * Posts the code; success carries null, and the cached user is left as it is, so any change
     * the server made is not reflected locally until the profile is fetched again, e.g. through
     * fetchUserInfo.
     */
    public static void activeVip(String code, final ResultCallback<Void> resultCallback) {
        try {
            PostFormBuilder initUrl = initUrl("activeVip");
            HashMap hashMap = new HashMap();
            hashMap.put("code", code);
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onResponse(String str, int i) {
                    KfcApi.log("activeVip onResponse: " + str);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        if (parseObject.getIntValue("code") == 200) {
                            KfcApi.notifySuccess(resultCallback, null);
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("activeVip onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * Posts the phone as given. On 200 it is copied into the cached user, saved with 1007L and
     * posted as a sticky UserDataWrapper, following the same order as editNick.
     */
    public static void bindPhone(final String phone, final ResultCallback<Void> resultCallback) {
        try {
            PostFormBuilder initUrl = initUrl("bindPhone");
            HashMap hashMap = new HashMap();
            hashMap.put("phone", phone);
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("bindPhone onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }

                @Override
                public void onResponse(String str, int i) {
                    KfcApi.log("bindPhone onResponse: " + str);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        if (parseObject.getIntValue("code") == 200) {
                            UserData currentUser = UserManager.getCurrentUser();
                            currentUser.setPhone(phone);
                            UserManager.setUser(1007L, currentUser);
                            EventBus.getDefault().postSticky(new UserDataWrapper(currentUser));
                            KfcApi.notifySuccess(resultCallback, null);
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * The request carries no form fields, so the session headers are all that is sent about the
     * account. Success carries null, and no local user state is cleared here.
     */
    public static void destroyUser(final ResultCallback<Object> resultCallback) {
        try {
            PostFormBuilder initUrl = initUrl("destroyUser");
            HashMap hashMap = new HashMap();
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onResponse(String str, int i) {
                    KfcApi.log("destroyUser onResponse: " + str);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        if (parseObject.getIntValue("code") == 200) {
                            KfcApi.notifySuccess(resultCallback, null);
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("destroyUser onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * The data array is written back to JSON text and parsed again by Gson into SkillData. A
     * missing array makes toJSONString throw into the catch, while elements Gson cannot map make
     * parseSkillList return an empty list.
     */
    public static void fetchTopSubmits(final ResultCallback<List<SkillData>> resultCallback) {
        try {
            PostFormBuilder initUrl = initUrl("getTopSubmit");
            HashMap hashMap = new HashMap();
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onResponse(String str, int i) {
                    KfcApi.log("getTopSubmit onResponse: " + str);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        if (parseObject.getIntValue("code") == 200) {
                            KfcApi.notifySuccess(resultCallback, KfcApi.parseSkillList(parseObject.getJSONArray("data").toJSONString()));
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("getTopSubmit onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * Same flow as fetchTopSubmits, against the getSelfSubmit route.
     */
    public static void fetchSelfSubmits(final ResultCallback<List<SkillData>> resultCallback) {
        try {
            PostFormBuilder initUrl = initUrl("getSelfSubmit");
            HashMap hashMap = new HashMap();
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("getSelfSubmit onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }

                @Override
                public void onResponse(String str, int i) {
                    KfcApi.log("getSelfSubmit onResponse: " + str);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        if (parseObject.getIntValue("code") == 200) {
                            KfcApi.notifySuccess(resultCallback, KfcApi.parseSkillList(parseObject.getJSONArray("data").toJSONString()));
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * Same flow as fetchTopSubmits, against getOtherSubmit; this callback does not pass the raw
     * response to log.
     */
    public static void fetchOtherSubmits(final ResultCallback<List<SkillData>> resultCallback) {
        try {
            PostFormBuilder initUrl = initUrl("getOtherSubmit");
            HashMap hashMap = new HashMap();
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("getOtherSubmit onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }

                @Override
                public void onResponse(String str, int i) {
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        if (parseObject.getIntValue("code") == 200) {
                            KfcApi.notifySuccess(resultCallback, KfcApi.parseSkillList(parseObject.getJSONArray("data").toJSONString()));
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * A null skill fails at once with no request sent. Only title, description and url are posted,
     * and success hands back the same object that was passed in, not data from the reply.
     */
    public static void submitSkill(final SkillData skill, final ResultCallback<SkillData> resultCallback) {
        try {
            if (skill == null) {
                notifyFailure(resultCallback, "skillData == null");
                return;
            }
            PostFormBuilder initUrl = initUrl("submitSkill");
            HashMap hashMap = new HashMap();
            hashMap.put("title", skill.getTitle());
            hashMap.put("description", skill.getDescription());
            hashMap.put("url", skill.getUrl());
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onResponse(String str, int i) {
                    KfcApi.log("submitSkill onResponse: " + str);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        if (parseObject.getIntValue("code") == 200) {
                            KfcApi.notifySuccess(resultCallback, skill);
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("submitSkill onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * Posts the skillId of the submission to remove; success carries null.
     */
    public static void deleteSelfSubmit(String skillDataId, final ResultCallback<Void> resultCallback) {
        try {
            PostFormBuilder initUrl = initUrl("deleteSelfSubmit");
            HashMap hashMap = new HashMap();
            hashMap.put("skillId", skillDataId);
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onResponse(String str, int i) {
                    KfcApi.log("deleteSelfSubmit onResponse: " + str);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        if (parseObject.getIntValue("code") == 200) {
                            KfcApi.notifySuccess(resultCallback, null);
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("deleteSelfSubmit onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * The caller's JSON text is sent as a single form field named data, without being parsed or
     * checked here.
     */
    public static void uploadCollect(String json, final ResultCallback<Void> resultCallback) {
        try {
            PostFormBuilder initUrl = initUrl("uploadCollect");
            HashMap hashMap = new HashMap();
            hashMap.put("data", json);
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("uploadCollect onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }

                @Override
                public void onResponse(String str, int i) {
                    KfcApi.log("uploadCollect onResponse: " + str);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        if (parseObject.getIntValue("code") == 200) {
                            KfcApi.notifySuccess(resultCallback, null);
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * On 200 the data field is returned through getString, which gives a nested object or array as
     * its JSON text and null when data is absent.
     */
    public static void queryCollect(final ResultCallback<String> resultCallback) {
        try {
            PostFormBuilder initUrl = initUrl("queryCollect");
            HashMap hashMap = new HashMap();
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onResponse(String str, int i) {
                    KfcApi.log("queryCollect onResponse: " + str);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        if (parseObject.getIntValue("code") == 200) {
                            KfcApi.log("queryCollect data: " + parseObject.getString("data"));
                            KfcApi.notifySuccess(resultCallback, parseObject.getString("data"));
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("queryCollect onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * Posts the skillId with the session headers; success carries null.
     */
    public static void starSubmit(String skillId, final ResultCallback<Void> resultCallback) {
        try {
            PostFormBuilder initUrl = initUrl("starSubmit");
            HashMap hashMap = new HashMap();
            hashMap.put("skillId", skillId);
            initUrl.params(hashMap).headers(getHeaders()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionLogger.logError(e, new StringBuilder("starSubmit onError: "));
                    KfcApi.notifyFailure(resultCallback, e.toString());
                }

                @Override
                public void onResponse(String str, int i) {
                    KfcApi.log("starSubmit onResponse: " + str);
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str);
                        if (parseObject.getIntValue("code") == 200) {
                            KfcApi.notifySuccess(resultCallback, null);
                        } else {
                            KfcApi.notifyFailure(resultCallback, parseObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        KfcApi.notifyFailure(resultCallback, e.toString());
                    }
                }
            });
        } catch (Exception e) {
            ErrorReporter.reportError(e, resultCallback);
        }
    }

    /**
     * Calls the WeChat OAuth token endpoint directly, bypassing initUrl and getHeaders. The GET
     * query holds the app id and secret from AppIds, the authorization code and
     * grant_type=authorization_code. The callback is invoked without the null-safe helpers, so it
     * must not be null.
     */
    public static void requestWeixinAccessToken(String code, final WeixinLoginCallback callback) {
        try {
            String str = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + AppIds.appId + "&secret=" + AppIds.appSecret + "&code=" + code + "&grant_type=authorization_code";
            // Connect, read and write timeouts are each set to 10000 ms, i.e. 10 seconds, on this
            // request only.
            OkHttpUtils.get().url(str).build().connTimeOut(10000L).readTimeOut(10000L).writeTimeOut(10000L).execute(new StringCallback() {
                private int retry = 0;

                @Override
                public void onError(Call call, Exception e, int i) {
                    callback.onFailure(e.toString());
                }

                @Override
                public void onResponse(String str2, int i) {
                    try {
                        JSONObject parseObject = (JSONObject) JSON.parse(str2);
                        // TextUtils.isEmpty treats a missing token (null) and an empty one alike,
                        // so a reply without access_token ends in onFailure. The openid is passed
                        // on as found and may be null.
                        if (TextUtils.isEmpty(parseObject.getString("access_token"))) {
                            callback.onFailure("no access_token");
                        } else {
                            callback.onSuccess(parseObject.getString("access_token"), parseObject.getString("openid"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(e.toString());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e.toString());
        }
    }

    /**
     * Null-safe relay: with a null callback every failure is dropped silently. The raw
     * ResultCallback parameter lets any result type be failed through one method.
     */
    public static void notifyFailure(ResultCallback resultCallback, String error) {
        if (resultCallback != null) {
            resultCallback.onFailure(error);
        }
    }

    /**
     * Typed counterpart that ties the result to the callback's type parameter, so null is the only
     * value the Void routes can pass; it also skips a null callback.
     */
    public static <T> void notifySuccess(ResultCallback<T> resultCallback, T result) {
        if (resultCallback != null) {
            resultCallback.onSuccess(result);
        }
    }
}
