/*
 * Checks a remote version descriptor and shows an update pop-up when the server's version code
 * differs from the installed one. checkUpdate fetches the descriptor through SecurityGuard's
 * config, either only when more than 31 days have passed since the stored check time (automatic)
 * or at once (manual). It hands the text to parseAndShowUpdate via showUpdateDialog. requestUpdate
 * downloads the same URL with OkHttp, decodes the body if it is not plain JSON, and retries
 * timeouts against a static counter shared by every call. Both parsers read the same "update"
 * object, store its message in AppConfig.updateMsg and build the pop-up on the UI thread.
 */
package com.galravan.tools.utils;

import android.app.Activity;

import callback.ResultCallback;
import config.AppConfig;
import response.ResponseData;

import com.galravan.tools.entity.UpdateData;
import com.galravan.tools.ui.popup.UpdatePopup;
import com.belnofen.security.SecurityGuard;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker {
    private static String tag = "o0O0oo0o";
    /**
     * Retries allowed after a timeout. retryCount is static and no shown code resets it, so this
     * limit applies to the whole process rather than to each request.
     */
    private static int maxRetryCount = 3; // 请求服务器检查版本最大重复次数
    private static int retryCount = 0;

    // 检查更新，并自动弹出更新提示框
    public static void checkUpdate(Activity activity, boolean autoUpdate) {
        long updateCheckTime = AppConfig.getUpdateCheckTime();
        Date date = new Date(updateCheckTime);
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(date);
        rightNow.add(Calendar.MONTH, 1);// 检查时间加一个月
        Date todayTime = new Date();
        todayTime.getTime();
        // Whole days from the stored check time to now, with the unit of 86400000 ms equal to one
        // day and any remainder dropped. For example, a check 40 days ago gives 40, which passes
        // the > 31 test below.
        long diff = com.blankj.utilcode.util.TimeUtils.getTimeSpan(todayTime, date, 86400000);
        if (autoUpdate) {
            // Automatic mode asks the server only after the interval, and passes showLast false,
            // so no up-to-date toast appears and ignored versions stay hidden unless forced.
            if (diff > 31) {
                SecurityGuard.getInstance().getConfig().getEncrypted(AppConfig.updateUrl, new ResultCallback() {
                    @Override
                    public void onResult(boolean success, ResponseData message) {
                        // A failed fetch is dropped silently; only a successful result reaches the
                        // parser.
                        if (success) {
                            UpdateChecker.showUpdateDialog(activity, message.getSrc(), false);
                        }
                    }
                });
            }
        } else {
            // Manual mode always asks and passes showLast true, so the user gets feedback when up
            // to date and an ignored version is offered again.
            SecurityGuard.getInstance().getConfig().getEncrypted(AppConfig.updateUrl, new ResultCallback() {
                @Override
                public void onResult(boolean success, ResponseData message) {
                    if (success) {
                        UpdateChecker.showUpdateDialog(activity, message.getSrc(), true);
                    }
                }
            });
        }
    }

    // 自动检查更新，距上次检查超过31天才请求
    public static void checkUpdateNow(Activity activity) {
        checkUpdate(activity, true);
    }

    public static String getTag() {
        return tag;
    }

    public static int getMaxRetryCount() {
        return maxRetryCount;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static void setRetryCount(int retryCount) {
        UpdateChecker.retryCount = retryCount;
    }

    public static void showUpdateDialog(Activity activity, String result, boolean showLast) {
        parseAndShowUpdate(activity, result, showLast);
    }

    // 直接请求服务器检查更新，超时后重试
    private static void requestUpdate(Activity activity, boolean showLast) {
        try {


            // Without a network this returns quietly: nothing is queued, and no callback or toast
            // follows.
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                return;
            }

            // A new client is built per call. A connect taking longer than 10 s, or a read
            // stalling beyond 20 s, ends in onFailure with a SocketTimeoutException.
            final OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            final Request request = new Request.Builder()
                    .get()
                    .url(AppConfig.updateUrl)
                    .build(); // 创建Request对象

            final Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    try {
                        if (e != null) {
                            // Only timeouts, direct or as the cause, are retried; any other I/O
                            // error is just printed.
                            if (e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException) {
                                if (getRetryCount() < getMaxRetryCount()) {
                                    setRetryCount(getRetryCount() + 1);
                                    // 超时后重新请求服务器
                                    client.newCall(call.request()).enqueue(this);
                                } else { // 超过最大重复请求次数

                                    e.printStackTrace();
                                }
                            } else {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The whole body is read as text, and the HTTP status is not checked. An error
                    // page therefore goes through the same parsing and is rejected by the JSON
                    // parser.
                    String result = response.body().string();
                    getTag();
                    // A body without "{" is run through StringDecoder.decode. If decoding fails, a
                    // toast is shown and the undecoded text still reaches the JSON parser, which
                    // then throws into the catch below.
                    if (!result.contains("{")) {
                        try {
                            result = StringDecoder.decode(result);
                        } catch (Exception e) {
                            ToastUtils2.showDefault("初始化失败");
                            e.printStackTrace();
                        }
                    }
                    getTag();
                    getTag();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject updateArray = jsonObject.getJSONObject("update");

                        int versionCode = updateArray.getInt("versionCode");
                        int minUpdateVersionCode = updateArray.getInt("minUpdateVersionCode");
                        String versionName = updateArray.getString("versionName");
                        String downUrl = updateArray.getString("downUrl");
                        String downUrl2 = updateArray.getString("downUrl2");
                        String downUrl3 = updateArray.getString("downUrl3");
                        String updateMsg = updateArray.getString("updateMsg");

                        boolean isForce = updateArray.getBoolean("isForce");
                       // The server's isForce is read, so it must be present, but the flag used is
                       // recomputed. The update is forced when the installed version code is below
                       // minUpdateVersionCode, for example installed 12 with a minimum of 15.
                       isForce = NetworkUtils.getVersionCode(activity) < minUpdateVersionCode;
                        int mode = updateArray.getInt("mode");

                        // Stored before the UI step, so it is kept even when no pop-up is shown.
                        AppConfig.updateMsg = updateMsg;
                        boolean finalIsForce = isForce;
                        // OkHttp calls back on a background thread, so the pop-up and toast are
                        // posted to the activity's UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {


                                    // Any difference counts, so a server version lower than the
                                    // installed one also triggers the pop-up. The boxed Integer is
                                    // unboxed for this comparison.
                                    if (Integer.valueOf(versionCode) != NetworkUtils.getVersionCode(activity)) {
                                        // This path does not consult the ignore list. Only mode 1
                                        // shows the pop-up; any other mode does nothing.
                                        if (mode == 1) {

                                            // Tapping outside the pop-up and pressing back are
                                            // both disabled, so neither closes it.
                                            new com.lxj.xpopup.XPopup.Builder(activity)
                                                    .dismissOnTouchOutside(false)
                                                    .dismissOnBackPressed(false)
                                                    .Oooo0oo(true)
                                                    .Oooooo(false)
                                                    .asCustom(new UpdatePopup(activity, new UpdateData(versionCode, versionName, updateMsg, downUrl, downUrl2, downUrl3, finalIsForce)))
                                                    .show();
                                        }
                                    } else {
                                        if (showLast) {
                                            ToastUtils2.showDefault("已是最新版本");
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    // 解析服务器检查更新返回的数据，并根据实际情况显示版本更新对话框
    private static void parseAndShowUpdate(Activity activity, String result, boolean showLast) {
        try {
            // result must be JSON text with an "update" object, and every field read below is
            // required. A missing or malformed field ends in the printed JSONException, with
            // nothing shown.
            JSONObject jsonObject = new JSONObject(result);
            JSONObject updateArray = jsonObject.getJSONObject("update");

            int versionCode = updateArray.getInt("versionCode");
            int minUpdateVersionCode = updateArray.getInt("minUpdateVersionCode");
            String versionName = updateArray.getString("versionName");
            String downUrl = updateArray.getString("downUrl");
            String downUrl2 = updateArray.getString("downUrl2");
            String downUrl3 = updateArray.getString("downUrl3");
            String updateMsg = updateArray.getString("updateMsg");

            boolean isForce = updateArray.getBoolean("isForce");
            // As in requestUpdate, forcing depends only on minUpdateVersionCode compared with the
            // installed version.
            isForce = NetworkUtils.getVersionCode(activity) < minUpdateVersionCode;
            int mode = updateArray.getInt("mode");

            AppConfig.updateMsg = updateMsg;
            boolean finalIsForce = isForce;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 版本号与当前版本不同时弹出更新提示框；已忽略的版本只在强制更新或手动检查时弹出
                        if (Integer.valueOf(versionCode) != NetworkUtils.getVersionCode(activity)) {

                            // A mode other than 1 suppresses the pop-up in every case, forced
                            // updates included.
                            if (mode == 1 && (finalIsForce || showLast || !AppConfig.isIgnoreUpdate(versionCode))) {

                                new com.lxj.xpopup.XPopup.Builder(activity)
                                        .dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(false)
                                        .Oooo0oo(true)
                                        .Oooooo(false)
                                        .asCustom(new UpdatePopup(activity, new UpdateData(versionCode, versionName, updateMsg, downUrl, downUrl2, downUrl3, finalIsForce)))
                                        .show();
                            }
                        } else {

                            getTag();

                            // Only manual checks (showLast true) report being up to date;
                            // automatic checks stay silent.
                            if (showLast) {
                                ToastUtils2.showDefault("已是最新版本");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
