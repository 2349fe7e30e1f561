/*
 * Sends GET and POST requests through native SecurityJNI calls and delivers the parsed
 * ResponseData to a ResultCallback. The convenience methods fill in defaults and funnel into
 * getAsync or postAsync, which only log until init has set the static initialized flag. A request
 * made from the main thread moves to a new background thread; from any other thread it runs on the
 * caller's thread. performGet and performPost then parse the native result, optionally decrypt the
 * body, and call the listener directly or through MainThreadUtils.post.
 */
package app.http3;

import android.os.Looper;
import android.text.TextUtils;

import com.belnofen.security.SecurityGuard;
import com.calvevan.yfoo.nativesecurity.SecurityJNI;

import java.util.HashMap;

import callback.ResultCallback;

import response.ResponseData;

import com.galravan.tools.utils.MainThreadUtils;
import utility.SecurityLogger;

import responseutil.ResponseUtils;

public class HttpClient {
    /**
     * Shared by all instances and set only by init, which never clears it, so every request made
     * before init is dropped with only a log line.
     */
    private static boolean initialized;

    public static void init() {
        initialized = true;
    }

    private void runGet(String url, HashMap<String, String> headers, boolean isUrlEncode, boolean isNeedDecrypt, boolean isUIThread, ResultCallback listener) {
        performGet(url, headers, isUrlEncode, isNeedDecrypt, isUIThread, listener);
    }

    /**
     * Used for the posted callback. Success comes from ResponseUtils.isSuccess on the status code,
     * so the listener still receives the ResponseData when that check fails.
     */
    private static void notifyGetResult(ResultCallback listener, ResponseData responseData) {
        listener.onResult(ResponseUtils.isSuccess(responseData.code()), responseData);
    }

    private void runPost(String url, String data, HashMap<String, String> headers, boolean isUrlEncode, boolean isNeedDecrypt, boolean isUIThread, ResultCallback listener) {
        performPost(url, data, headers, isUrlEncode, isNeedDecrypt, isUIThread, listener);
    }

    private static void notifyPostResult(ResultCallback listener, ResponseData responseData) {
        listener.onResult(ResponseUtils.isSuccess(responseData.code()), responseData);
    }

    // 解密响应，回调切回主线程
    public void get(String url, ResultCallback listener) {
        // With both flags true, the body is decrypted and the callback goes through
        // MainThreadUtils.post; getWithOptions then fixes isUrlEncode to true.
        getWithOptions(url, new HashMap<>(), true, true, listener);
    }

    /**
     * Get请求-encryption-decryption
     *
     * @param url            请求地址
     * @param headers        请求header
     * @param isUrlEncode    传给原生层的编码开关
     * @param isNeedDecrypt  响应解密
     * @param isUIThread     是否将回调分发到UI线程
     * @param listener       请求回调
     */
    public void getAsync(String url, HashMap<String, String> headers, boolean isUrlEncode, boolean isNeedDecrypt, boolean isUIThread, ResultCallback listener) {
        // When not initialized the listener is never called, so a caller waiting on it gets no
        // answer.
        if (initialized) {
            SecurityLogger.logInfo("get thread：" + Thread.currentThread().getName());
            // Comparing against the main looper's thread keeps the blocking native call off the
            // main thread. On a worker thread, performGet blocks the caller until the listener has
            // run or been posted.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                new Thread(() -> runGet(url, headers, isUrlEncode, isNeedDecrypt, isUIThread, listener)).start();
            } else {
                performGet(url, headers, isUrlEncode, isNeedDecrypt, isUIThread, listener);
            }
        } else {
            SecurityLogger.logError("nativeInit not init");
        }
    }

    /**
     * Get请求-encryption-decryption
     *
     * @param url            请求地址
     * @param headers        请求header
     * @param isNeedDecrypt  响应解密
     * @param isUIThread     是否将回调分发到UI线程
     * @param listener       请求回调
     */
    public void getWithOptions(String url, HashMap<String, String> headers, boolean isNeedDecrypt, boolean isUIThread, ResultCallback listener) {
        // Always passes isUrlEncode as true.
        getAsync(url, headers, true, isNeedDecrypt, isUIThread, listener);
    }

    // 不解密，回调不切回主线程
    public void getPlain(String url, ResultCallback listener) {
        getWithOptions(url, new HashMap<>(), false, false, listener);
    }

    // 解密响应，回调不切回主线程
    public void getEncrypted(String url, ResultCallback listener) {
        getWithOptions(url, new HashMap<>(), true, false, listener);
    }

    // 不解密，回调切回主线程
    public void getDecrypted(String url, ResultCallback listener) {
        getWithOptions(url, new HashMap<>(), false, true, listener);
    }

    /**
     * Post请求-encryption -decryption
     *
     * @param url            请求地址
     * @param data           请求数据
     * @param headers        自定义Header
     * @param isNeedDecrypt  是否需要解密
     * @param isUIThread     是否将回调分发到UI线程
     * @param listener       返回数据回调
     */
    public void post(String url, String data, HashMap<String, String> headers, boolean isNeedDecrypt, boolean isUIThread, ResultCallback listener) {
        // Like getWithOptions, fixes isUrlEncode to true before handing off to postAsync.
        postAsync(url, data, headers, true, isNeedDecrypt, isUIThread, listener);
    }

    // 不解密，回调不切回主线程
    public void postPlain(String url, String data, ResultCallback listener) {
        post(url, data, new HashMap<>(), false, false, listener);
    }

    /**
     * Post请求-encryption -decryption
     * */
    public void postAsync(String url, String data, HashMap<String, String> headers, boolean isUrlEncode, boolean isNeedDecrypt, boolean isUIThread, ResultCallback listener) {
        // Follows the same threading rule as getAsync: a new thread when called from the main
        // thread, otherwise a blocking call on the caller's thread. Before init, nothing happens
        // except a log line.
        if (initialized) {
            SecurityLogger.logInfo("post thread：" + Thread.currentThread().getName());
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                new Thread(() -> runPost(url, data, headers, isUrlEncode, isNeedDecrypt, isUIThread, listener)).start();
            } else {
                performPost(url, data, headers, isUrlEncode, isNeedDecrypt, isUIThread, listener);
            }
        } else {
            SecurityLogger.logError("nativeInit not init");
        }
    }

    // 解密响应，回调不切回主线程
    public void postEncrypted(String url, String data, ResultCallback listener) {
        post(url, data, new HashMap<>(), true, false, listener);
    }

    // 不解密，回调切回主线程
    public void postDecrypted(String url, String data, ResultCallback listener) {
        post(url, data, new HashMap<>(), false, true, listener);
    }

    // 解密响应，回调切回主线程
    public void postBoth(String url, String data, ResultCallback listener) {
        post(url, data, new HashMap<>(), true, true, listener);
    }

    public void performGet(String url, HashMap<String, String> headers, boolean isUrlEncode, boolean isNeedDecrypt, boolean isUIThread, ResultCallback listener) {
        SecurityLogger.logInfo("startGet thread：" + Thread.currentThread().getName());
        // Blocks until the native call returns a JSON string, which ResponseUtils.parseResponse
        // turns into the ResponseData passed on below.
        String resultJson = SecurityJNI.nativeGETWithHeader(url, headers, isUrlEncode);
        // 开始解析数据
        var responseData = ResponseUtils.parseResponse(resultJson);
        if (isNeedDecrypt) {
            // Only a 200 response with a non-empty body is decrypted. Any other code, or a null or
            // empty body, is passed on as received even when isNeedDecrypt is true.
            if (responseData.code() == 200 && !TextUtils.isEmpty(responseData.getSrc())) {
                // 解密
                String decrypt = SecurityGuard.getInstance().getStore().decrypt(responseData.getSrc());
                responseData.setSrc(decrypt);
            }
        }
        // A null listener is allowed: the request still runs and its result is dropped.
        if (null != listener) {
            // With isUIThread the callback is queued through MainThreadUtils.post, so performGet
            // returns before the listener runs. Otherwise the listener runs here, on the request
            // thread, before performGet returns.
            if (isUIThread) {
                // 自动转回ui线程
                MainThreadUtils.post(() -> notifyGetResult(listener, responseData));
            } else {
                listener.onResult(ResponseUtils.isSuccess(responseData.code()), responseData);
            }
        }
    }

    public void performPost(String url, String data, HashMap<String, String> headers, boolean isUrlEncode, boolean isNeedDecrypt, boolean isUIThread, ResultCallback listener) {
        SecurityLogger.logInfo("startPost thread：" + Thread.currentThread().getName());
        // Same flow as performGet, with the request body data handed to the native POST call.
        String resultJson = SecurityJNI.nativePOSTWithHeader(url, data, headers, isUrlEncode);
        // 开始解析数据
        var responseData = ResponseUtils.parseResponse(resultJson);
        if (isNeedDecrypt) {
            if (responseData.code() == 200 && !TextUtils.isEmpty(responseData.getSrc())) {
                String decrypt = SecurityGuard.getInstance().getStore().decrypt(responseData.getSrc());
                responseData.setSrc(decrypt);
            }
        }
        if (null != listener) {
            if (isUIThread) {
                // 自动转回ui线程
                MainThreadUtils.post(() -> notifyPostResult(listener, responseData));
            } else {
                listener.onResult(ResponseUtils.isSuccess(responseData.code()), responseData);
            }
        }
    }
}
