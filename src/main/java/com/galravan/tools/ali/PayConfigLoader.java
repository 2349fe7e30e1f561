/*
 * Fetches payment settings from a remote endpoint and passes them to AlipayHelper.configure.
 * loadPayConfig posts fixed form parameters with 10-second connect, read and write timeouts. The
 * callback accepts only a body with no '{', decrypts it through SecurityGuard, and parses the
 * result as JSON. On code 200 it stores appid, privateKey and notifyUrl in the public static
 * fields, then configures AlipayHelper with empty partner and seller ids. A failed request is
 * re-executed from onError at most twice.
 */
package com.galravan.tools.ali;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belnofen.security.SecurityGuard;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.HashMap;

import okhttp3.Call;

public class PayConfigLoader {
    private static String TAG = "OooO00o";

    public static String getTag() {
        return TAG;
    }

    public static String appId;
    public static String privateKey;
    public static String notifyUrl;

    /**
     * Settings are applied only inside the response callback, so AlipayHelper stays unconfigured
     * until a response with code 200 has been handled.
     */
    public static void loadPayConfig() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("_ajax", "getPayConfig-java");
            params.put("app", "tool");
            params.put("platform", "alipay");
            params.put("channel", "alipay");

            RequestCall requestCall = OkHttpUtils.post()
                    .url("http://pay.example/v2/api.php")
                    .params(params)
                    .build();

            requestCall.connTimeOut(10000L)
                    .readTimeOut(10000L)
                    .writeTimeOut(10000L)
                    .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                        // Lives in the one callback instance that onError hands back to execute,
                        // so the count carries over from one retry to the next.
                        private int retryCount = 0;

                        @Override
                        public void onResponse(String response, int code) {
                            try {
                                // the configuration arrives encrypted, plain JSON is ignored
                                if (!response.contains("{")) {
                                    JSONObject obj = (JSONObject) JSON.parse(SecurityGuard.getInstance().getStore().decrypt(response));
                                    // Any other code leaves the fields unchanged; decryption or
                                    // parse exceptions are caught below and only printed.
                                    if (obj.getIntValue("code") == 200) {
                                        JSONObject data = obj.getJSONObject("data");
                                        appId = data.getString("appid");
                                        privateKey = data.getString("privateKey");
                                        notifyUrl = data.getString("notifyUrl");
                                        String loadedAppId = appId;
                                        String loadedPrivateKey = privateKey;
                                        String loadedNotifyUrl = notifyUrl;
                                        // Partner and seller ids go in empty, and configure also
                                        // copies appId to where isConfigured looks.
                                        AlipayHelper.configure("", "", appId, privateKey, notifyUrl);
                                    }
                                    getTag();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            retryCount++;
                            // Example: the first error makes the count 1 and retries, the second
                            // makes it 2 and retries, and the third makes it 3 and stops, so three
                            // attempts at most.
                            if (retryCount < 3) {
                                requestCall.execute(this);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
