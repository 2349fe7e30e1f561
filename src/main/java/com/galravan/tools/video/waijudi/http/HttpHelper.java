/*
 * Sends requests whose parameters are a JSON object, encoded by EncodeUtil and prefixed with ten
 * random alphanumeric characters, along with a "token" header from MessageLogger. postForm and
 * postFormRaw differ only in the OkHttpUtils builder they use. Both send a reply body to
 * parseResponse and a transport failure to notifyError. parseResponse reads a BaseResponse
 * envelope, drops ten leading characters from its data before decoding, and hands the resulting
 * string to the ResponseCallback, whose subclasses parse it further.
 */
package com.galravan.tools.video.waijudi.http;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import com.galravan.tools.video.waijudi.bean.response.BaseResponse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

import util.EncodeUtil;
import com.galravan.tools.utils.GsonUtil;
import logger.MessageLogger;
import com.galravan.tools.utils.RandomUtils;

public class HttpHelper {
    public static String TAG = "OooO0OO";

    /**
     * Passes the exception's message, which may be null, to callback.error. If that call throws,
     * error is called a second time with the new exception's message. A null callback does
     * nothing.
     */
    public static void notifyError(Throwable exception, ResponseCallback callback) {
        if (callback != null) {
            try {
                callback.error(exception.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                callback.error(e.getMessage());
            }
        }
    }

    /**
     * Sends the token header and a "params" field made of RandomUtils.randomAlphanumericString(10) followed
     * by the encoded JSON of params. Replies go to parseResponse, and transport errors go to
     * notifyError.
     */
    public static void postForm(String url, Map params, ResponseCallback callback) {
        HashMap headers = new HashMap<>();
        headers.put("token", MessageLogger.getToken());
        // The JSONObject built from params is serialized to text, turned into bytes and encoded,
        // then sent as the single "params" field. For example, {"page":1} becomes ten random
        // characters followed by the encoding of those bytes.
        JSONObject jsonObject = new JSONObject(params);
        ((OkHttpRequestBuilder) OkHttpUtils.get().url(url))
                .headers(headers)
                .addParams("params", RandomUtils.randomAlphanumericString(10) + EncodeUtil.encode(jsonObject.toString().getBytes()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        HttpHelper.parseResponse(response, callback);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.toString(); 
                        HttpHelper.notifyError(e, callback);
                    }
                });
    }
    /**
     * Same request as postForm but built through OkHttpUtils.post() and PostFormBuilder; token header,
     * params field and reply handling are the same.
     */
    public static void postFormRaw(String url, Map params, ResponseCallback callback) {

        HashMap headers = new HashMap<>();
        headers.put("token", MessageLogger.getToken());
        JSONObject jsonObject = new JSONObject(params);


        OkHttpUtils.post().url(url)
                .headers(headers)
                .addParams("params", RandomUtils.randomAlphanumericString(10) + EncodeUtil.encode(jsonObject.toString().getBytes()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        HttpHelper.parseResponse(response, callback);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.toString();
                        HttpHelper.notifyError(e, callback);
                    }
                });
    }

    /**
     * The envelope code decides the outcome: 2008 gives error with a fixed message, 1 gives
     * onSuccess, and any other code gives error with the server's msg. With a null callback
     * nothing is parsed.
     */
    public static void parseResponse(String response, ResponseCallback callback) {
        String str;
        if (callback != null) {
            try {
                BaseResponse baseResponse = GsonUtil.fromJson(response, BaseResponse.class);
                if (baseResponse.getCode() == 2008) {
                    str = "未登录";
                } else {
                    if (baseResponse.getCode() == 1) {
                        // With code 1 and no data, the msg text itself becomes the success string,
                        // so subclass parsers such as TokenCallback receive msg.
                        if (baseResponse.getData() == null) {
                            callback.onSuccess(baseResponse.getMsg());
                            return;
                        } else {
                            // The first ten characters of data.response are dropped before
                            // decoding, the same length as the random prefix that requests carry.
                            // For example, a 30-character response decodes only its last 20. A
                            // response shorter than ten characters throws, and the catch reports
                            // it through error.
                            callback.onSuccess(new String(EncodeUtil.decode(baseResponse.getData().getResponse().substring(10))));
                            return;
                        }
                    }
                    str = baseResponse.getMsg();
                }
                callback.error(str);
            } catch (Exception e) {
                // Any exception here, including a null envelope or data that fails to decode,
                // reaches callback.error as its message.
                e.printStackTrace();
                callback.error(e.getMessage());
            }
        }
    }
}
