/*
 * Sends images to four Baidu AIP operations: quality enhancement, dehazing, contrast enhancement
 * and mask inpainting, all through one shared AipImageProcess client. Each public method builds
 * the client on the calling thread if needed before its worker starts. A reply becomes one of
 * three outcomes: a Bitmap decoded from the Base64 "image" field, an error string, or an
 * exception. The credentials sit encrypted in static fields and are decrypted once, when the
 * client is first built.
 */
package com.galravan.tools.manager;

import android.graphics.Bitmap;

import com.galravan.tools.utils.ImageUtils2;
import com.galravan.tools.utils.MainThreadUtils;
import com.belnofen.security.SecurityGuard;

import java.util.ArrayList;
import java.util.HashMap;

import com.baidu.aip.imageprocess.AipImageProcess;

import callbacks.Callbacks;
import callbacks.Callback;

import com.baidu.aip.error.AipError;

import org.json.JSONObject;

/**
 * Singleton wrapper around AipImageProcess. Each *DataAsync call runs one request on a new
 * thread and reports the result back on the main thread through a Callback<Bitmap>.
 */
public class ImageApiClient {
    private static String TAG = "o00";
    // 加密的客户端配置，初始化时解密
    private static String appId = "TsED/Plsf5ZOFK9ukx28/w==";
    /**
     * appId, apiKey and secretKey start as encrypted text, and initClient overwrites each with its
     * decrypted form, so after the first build these static fields hold the plain values.
     */
    private static String apiKey = "AsfTb2Xf00fUTZ+iyZhZnHmWPbRg1ttrM/Rj2lT37mw=";
    private static String secretKey = "BD4K1rfaKEi/hrA2Pf0Lm/BoDX5GmTpSMKCUJGPgdtKUbcHPXzKQM2ju/rG3+HO5";

    /**
     * Stays null until initClient runs; every request method reads it from its own worker thread,
     * so concurrent requests share this one client.
     */
    private AipImageProcess client;

    public static ImageApiClient getInstance() {
        return ImageApiClient.SingletonHolder.getInstance();
    }

    /**
     * The instance is created when this holder class is first initialized, which the JVM does
     * once, on the first getInstance call.
     */
    public static class SingletonHolder {
        private static final ImageApiClient instance = new ImageApiClient();

        private SingletonHolder() {}

        public static ImageApiClient getInstance() {
            return instance;
        }
    }

    /**
     * 初始化客户端
     */
    public void initClient() {
        // Because the fields are decrypted in place, this null check is what keeps them from being
        // decrypted a second time; once client is set, later calls do nothing.
        if (client == null) {
            // 从SecurityStore获取解密后的配置
            appId = SecurityGuard.getInstance()
                    .getStore()
                    .decrypt(appId);

            apiKey = SecurityGuard.getInstance()
                    .getStore()
                    .decrypt(apiKey);
            secretKey = SecurityGuard.getInstance()
                    .getStore()
                    .decrypt(secretKey);
            // 创建新的客户端实例
            client = new AipImageProcess(appId, apiKey, secretKey);
            // 配置连接超时
            client.setConnectionTimeoutInMillis(2000);
            // Reads may wait up to 60000 ms, much longer than the 2000 ms allowed to open the
            // connection.
            client.setSocketTimeoutInMillis(60000);
        }
    }
    /**
     * Returns at once and the callback runs later on the main thread; the client is built here on
     * the caller's thread, so decryption and construction finish before the worker starts.
     */
    public void postDataAsync(String input, Callback<Bitmap> callback) {
        if (!isClientReady()) {
            initClient();
        }

        // Each call gets a fresh thread with no pool or cancel, so two quick calls run in parallel
        // against the same client.
        new Thread(() -> postData(input, callback)).start();
    }

    private boolean isClientReady() {
        return  client!= null;
    }

    /**
     * Sends the input to imageQualityEnhance with an empty parameter map, so no optional
     * parameters go with the request.
     */
    private void postData(String input, Callback<Bitmap> callback) {
        try {
            // 创建请求参数
            HashMap<String, String> params = new HashMap<>();

            JSONObject responseJson = client.imageQualityEnhance(input, params);
            // A response for which has("image") is true is decoded as Base64 into a Bitmap.
            // Any other response goes to the callback as a failure carrying the whole JSON text.
            if (responseJson.has("image")) {
                Bitmap result = ImageUtils2.decodeBase64(responseJson.getString("image"));
                // The decoded Bitmap is captured by the lambda and handed over on the main thread,
                // so the callback may touch views directly.
                MainThreadUtils.post(() -> notifyBitmapPost(callback, result));
            } else {
                MainThreadUtils.post(() -> notifyJsonPost(callback, responseJson));
            }

        } catch (NoSuchMethodError e) {
            e.printStackTrace();
            String eStr = e.toString();
            // Only a NoSuchMethodError whose text contains this exact message is reported, as
            // NET_TIMEOUT_ERROR; any other NoSuchMethodError is just printed and the callback is
            // never called.
            if (eStr.contains("java.lang.NoSuchMethodError: No direct method <init>(Ljava/lang/Object;)V")) {
                MainThreadUtils.post(() -> notifyTimeoutResult(callback));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            MainThreadUtils.post(() -> notifyErrorResult(callback, e));
        }
    }


    public void queryDataAsync(String id, Callback<Bitmap> callback) {
        if (!isClientReady()) {
            initClient();
        }
        new Thread(() -> queryData(id, callback)).start();
    }

    /**
     * Same flow as postData but calls dehaze; the helpers used here send the same three kinds of
     * outcome.
     */
    private void queryData(String id, Callback<Bitmap> callback) {
        try {
            // 创建请求参数

            HashMap<String, String> params = new HashMap<>();

            // The id is passed as dehaze's image argument, again with no optional parameters.
            JSONObject responseJson = client.dehaze(id, params);
            if (responseJson.has("image")) {
                Bitmap result = ImageUtils2.decodeBase64(responseJson.getString("image"));
                MainThreadUtils.post(() -> notifyBitmapFetch(callback, result));
            } else {
                MainThreadUtils.post(() -> notifyJsonFetch(callback, responseJson));
            }

        } catch (NoSuchMethodError e) {
            e.printStackTrace();
            String eStr = e.toString();
            if (eStr.contains("java.lang.NoSuchMethodError: No direct method <init>(Ljava/lang/Object;)V")) {
                MainThreadUtils.post(() -> notifyTimeoutQuery(callback));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            MainThreadUtils.post(() -> notifyErrorPost(callback, e));
        }
    }

    public void fetchDataAsync(String input, Callback<Bitmap> callback) {
        if (!isClientReady()) {
            initClient();
        }

        new Thread(() -> fetchData(input, callback)).start();
    }

    /**
     * Same flow again, with contrastEnhance as the operation.
     */
    private void fetchData(String input, Callback<Bitmap> callback) {
        try {
            // 创建请求参数
            HashMap<String, String> params = new HashMap<>();

            JSONObject responseJson = client.contrastEnhance(input, params);
            if (responseJson.has("image")) {
                Bitmap result = ImageUtils2.decodeBase64(responseJson.getString("image"));
                MainThreadUtils.post(() -> notifyBitmapResult(callback, result));
            } else {
                MainThreadUtils.post(() -> notifyJsonResult(callback, responseJson));
            }

        } catch (NoSuchMethodError e) {
            e.printStackTrace();
            String eStr = e.toString();
            if (eStr.contains("java.lang.NoSuchMethodError: No direct method <init>(Ljava/lang/Object;)V")) {
                MainThreadUtils.post(() -> notifyTimeoutPost(callback));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            MainThreadUtils.post(() -> notifyErrorFetch(callback, e));
        }
    }

    public void submitDataAsync(String input, Callback<Bitmap> callback) {
        if (!isClientReady()) {
            initClient();
        }

        new Thread(() -> submitData(input, callback)).start();
    }

    /**
     * inpaintingByMask takes a list of JSON objects besides the image; here the list holds exactly
     * one object whose width, top, height and left are each 1.
     */
    private void submitData(String input, Callback<Bitmap> callback) {
        try {
            HashMap<String, String> params = new HashMap<>();
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("width", 1);
            paramsJson.put("top", 1);
            paramsJson.put("height", 1);
            paramsJson.put("left", 1);
            ArrayList<JSONObject> jsons = new ArrayList<>();
            jsons.add(paramsJson);
            // The empty params map is the last argument, so only the image and the one-object list
            // go with the request.
            JSONObject responseJson = client.inpaintingByMask(input, jsons, params);
            if (responseJson.has("image")) {
                Bitmap result = ImageUtils2.decodeBase64(responseJson.getString("image"));
                MainThreadUtils.post(() -> notifyBitmapSubmit(callback, result));
            } else {
                MainThreadUtils.post(() -> notifyJsonSubmit(callback, responseJson));
            }

        } catch (NoSuchMethodError e) {
            e.printStackTrace();
            String eStr = e.toString();
            if (eStr.contains("java.lang.NoSuchMethodError: No direct method <init>(Ljava/lang/Object;)V")) {
                MainThreadUtils.post(() -> notifyTimeoutSubmit(callback));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            MainThreadUtils.post(() -> notifyErrorSubmit(callback, e));
        }
    }

    // ========== 回调通知方法 ==========
    private static void notifyErrorSubmit(Callback callback, Throwable e) {
        // Each helper is raw-typed and makes one Callbacks call: success with the Bitmap, error
        // with a string, or exception with the Throwable. Helpers of the same kind have identical
        // bodies, so the suffix only marks which request uses it.
        Callbacks.exception(callback, e);
    }

    private static void notifyJsonSubmit(Callback callback, JSONObject responseJson) {
        Callbacks.error(callback, responseJson.toString());
    }

    private static void notifyBitmapSubmit(Callback callback, Bitmap result) {
        Callbacks.success(callback, result);
    }

    private static void notifyTimeoutSubmit(Callback callback) {
        // Timeout helpers send NET_TIMEOUT_ERROR as text through the same error path that a reply
        // without an image uses, so a caller tells the two apart only by the string.
        Callbacks.error(callback, AipError.NET_TIMEOUT_ERROR.toString());
    }

    private static void notifyErrorFetch(Callback callback, Throwable e) {
        Callbacks.exception(callback, e);
    }

    private static void notifyTimeoutPost(Callback callback) {
        Callbacks.error(callback, AipError.NET_TIMEOUT_ERROR.toString());
    }

    private static void notifyBitmapFetch(Callback callback, Bitmap result) {
        Callbacks.success(callback, result);
    }

    private static void notifyJsonFetch(Callback callback, JSONObject responseJson) {
        Callbacks.error(callback, responseJson.toString());
    }

    private static void notifyErrorPost(Callback callback, Throwable e) {
        Callbacks.exception(callback, e);
    }

    private static void notifyTimeoutQuery(Callback callback) {
        Callbacks.error(callback, AipError.NET_TIMEOUT_ERROR.toString());
    }

    private static void notifyErrorResult(Callback callback, Throwable e) {
        Callbacks.exception(callback, e);
    }

    private static void notifyTimeoutResult(Callback callback) {
        Callbacks.error(callback, AipError.NET_TIMEOUT_ERROR.toString());
    }

    private static void notifyBitmapPost(Callback callback, Bitmap result) {
        Callbacks.success(callback, result);
    }

    private static void notifyJsonPost(Callback callback, JSONObject responseJson) {
        // The whole JSON reply, as text, becomes the error message; nothing is parsed from it
        // here.
        Callbacks.error(callback, responseJson.toString());
    }

    private static void notifyBitmapResult(Callback callback, Bitmap result) {
        Callbacks.success(callback, result);
    }

    private static void notifyJsonResult(Callback callback, JSONObject responseJson) {
        Callbacks.error(callback, responseJson.toString());
    }

}
