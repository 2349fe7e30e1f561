package com.galravan.tools.manager;

import android.graphics.Bitmap;
import android.text.TextUtils;

import callbacks.Callbacks;
import callbacks.Callback;

import com.galravan.tools.utils.ImageUtils2;
import com.galravan.tools.utils.JsonUtils;
import com.galravan.tools.utils.MainThreadUtils;

import java.util.HashMap;

import o000OOo.OooO_2;

import o0O0O00.OooO0OO_2;

import o0ooOO0.o0000O_2;

import org.json.OooOO0O;
import org.json.OooOOO_2;

import com.belnofen.security.SecurityGuard;

/**
 * Singleton that runs each request on its own thread against one of three clients built in
 * initClients, then posts the outcome to the main thread.
 */
public class NetworkApi {

    public static volatile NetworkApi instance;
    public static int modeZero = 0;
    public static int modeOne = 1;
    public static int modeTwo = 2;
    public static int modeThree = 3;
    public static int modeFour = 4;
    public static int modeFive = 5;
    private static String tag = "o00000O0";
    // Stored encoded; decoded once in initClients()
    private static String secretA = "AsnMe9Ba50dDVQ+xjJcSgSiKLxAf7fquF/Vt5tY31ey=";
    private static String secretB = "TsJU/Yjlo0RIMI7gtn16/s==";
    private static String secretC = "BD4B7wmqCSj/qeO1Sp5Df/SlUV9HtAzNQQALJINhpkKTtgGOMqNKO7xj/nF0+QI6";
    private OooO_2 primaryClient;
    private o0000O_2 secondaryClient;
    private OooO0OO_2 tertiaryClient;
    /**
     * Every fetch needs initClients to have run first, because the clients stay null until then.
     * Calling them earlier throws, and executeRequest reports that as an error.
     */
    private boolean initialized = false;

    private void dispatchTextResult(OooOOO_2 json, Callback<String> callback) throws OooOO0O {
        json.toString();
        // Success depends only on whether a "result" key is present. Either way the callback gets
        // the whole JSON text, not just the value.
        boolean hasResult = json.OooOOo0("result");
        if (hasResult) {
            MainThreadUtils.post(() -> postTextResult(callback, json));
        } else {
            MainThreadUtils.post(() -> postTextFailure(callback, json));
        }
    }

    private boolean isInitialized() {
        return initialized;
    }

    private void dispatchImageResult(OooOOO_2 json, Callback<Bitmap> callback) {
        Runnable task = () -> postImageFailure(callback, json);
        // Fails only when both "image" and "foreground" are missing. "image" is preferred, and
        // "foreground" is used when "image" is empty.
        if (!json.OooOOo0("image")) {
            if (!json.OooOOo0("foreground")) {
                MainThreadUtils.post(task);
                return;
            }
        }
        String imageData = JsonUtils.getJsonString(json, "image");
        if (TextUtils.isEmpty(imageData)) {
            imageData = JsonUtils.getJsonString(json, "foreground");
        }
        // Decoding runs on the worker thread and only the callback is posted.
        Bitmap bitmap = ImageUtils2.decodeBase64(imageData);
        MainThreadUtils.post(() -> postImageSuccess(callback, bitmap));
    }

    public static NetworkApi getInstance() {
        if (instance == null) {
            synchronized (NetworkApi.class) {
                if (instance == null) {
                    instance = new NetworkApi();
                }
            }
        }
        return instance;
    }

    private void runAsync(Request2 request, Callback callback) {
        // Each call starts a new thread, so nothing limits how many requests run at once.
        new Thread(() -> executeRequest(request, callback)).start();
    }

    private void loadTextA(String url, Callback<String> callback) throws Exception {
        OooOOO_2 json = tertiaryClient.OooOOo(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private void loadTextB(String url, Callback<String> callback) throws Exception {
        OooOOO_2 json = tertiaryClient.OooOo00(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private void loadImageB(String url, Callback<Bitmap> callback) throws Exception {
        OooOOO_2 json = secondaryClient.OooOo(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadTextC(String url, Callback<String> callback) throws Exception {
        OooOOO_2 json = tertiaryClient.OooOo0O(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private void loadImageA(String url, Callback<Bitmap> callback) throws Exception {
        OooOOO_2 json = primaryClient.Oooo0o0(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadImageC(String url, Callback<Bitmap> callback) throws Exception {
        OooOOO_2 json = primaryClient.OooOOo(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadImageD(String url, Callback<Bitmap> callback) throws Exception {
        OooOOO_2 json = primaryClient.OooOo00(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadTextD(String url, Callback<String> callback) throws Exception {
        OooOOO_2 json = tertiaryClient.OooOoo0(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private void loadImageE(String url, Callback<Bitmap> callback) throws Exception {
        OooOOO_2 json = primaryClient.OooOo0O(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadTextE(String url, Callback<String> callback) throws Exception {
        OooOOO_2 json = tertiaryClient.Oooo0OO(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private static void postImageFailure(Callback callback, OooOOO_2 json) {
        Callbacks.error(callback, json.toString());
    }

    private static void postImageSuccess(Callback callback, Bitmap bitmap) {
        Callbacks.success(callback, bitmap);
    }

    private static void postTextResult(Callback callback, OooOOO_2 json) {
        Callbacks.success(callback, json.toString());
    }

    private static void postTextFailure(Callback callback, OooOOO_2 json) {
        Callbacks.error(callback, json.toString());
    }

    private static void postError(Callback callback, Throwable throwable) {
        Callbacks.exception(callback, throwable);
    }

    /**
     * Every throwable is caught and posted to the main thread, so none escapes the worker thread
     * and the callback always hears of a failure.
     */
    private static void executeRequest(Request2 request, Callback callback) {
        try {
            request.execute();
        } catch (NoSuchMethodError error) {
            error.printStackTrace();
            // This specific constructor mismatch is reported as a network timeout
            if (error.toString().contains("java.lang.NoSuchMethodError: No direct method <init>(Ljava/lang/Object;)V")) {
                MainThreadUtils.post(() -> postTimeoutError(callback));
            } else {
                MainThreadUtils.post(() -> postNoSuchMethodError(callback, error));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            MainThreadUtils.post(() -> postError(callback, throwable));
        }
    }

    private void loadImageG(String url, Callback<Bitmap> callback) throws Exception {
        OooOOO_2 json = primaryClient.OooOo(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadImageF(String url, Callback<Bitmap> callback) throws Exception {
        OooOOO_2 json = primaryClient.OooOoO(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadTextH(String url, Callback<String> callback) throws Exception {
        OooOOO_2 json = tertiaryClient.OooooO0(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private void loadTextJ(String url, Callback<String> callback) throws Exception {
        OooOOO_2 json = tertiaryClient.OoooOOo(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private void loadTextF(String url, Callback<String> callback) throws Exception {
        OooOOO_2 json = tertiaryClient.Oooo0oo(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private void loadImageJ(String url, Callback<Bitmap> callback) throws Exception {
        OooOOO_2 json = primaryClient.Oooo00o(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadImageWithKey(String key, String url, Callback<Bitmap> callback) throws Exception {
        // Only this request sends a parameter, the key under "option". All other load methods send
        // an empty map.
        HashMap params = cn.smssdk.net.OooO00o_2.OooO00o("option", key);
        OooOOO_2 json = primaryClient.Oooo0O0(url, params);
        dispatchImageResult(json, callback);
    }

    private static void postTimeoutError(Callback callback) {
        Callbacks.error(callback, o0OOO0o.OooO0OO_2.NET_TIMEOUT_ERROR.toJsonResult().toString());
    }

    private void loadTextG(String url, Callback<String> callback) throws Exception {
        OooOOO_2 json = tertiaryClient.OooooOo(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private void loadImageH(String url, Callback<Bitmap> callback) throws Exception {
        OooOOO_2 json = primaryClient.OooOooO(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadImageI(String url, Callback<Bitmap> callback) throws Exception {
        OooOOO_2 json = primaryClient.Oooo000(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    /**
     * Uses the same client call as loadTextJ.
     */
    private void loadTextI(String url, Callback<String> callback) throws Exception {
        OooOOO_2 json = tertiaryClient.OoooOOo(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private static void postNoSuchMethodError(Callback callback, NoSuchMethodError error) {
        Callbacks.exception(callback, error);
    }

    public void fetchTextA(String url, Callback<String> callback) {
        runAsync(() -> loadTextA(url, callback), callback);
    }

    public void fetchTextB(String url, Callback<String> callback) {
        runAsync(() -> loadTextB(url, callback), callback);
    }

    public void fetchImageA(String url, Callback<Bitmap> callback) {
        runAsync(() -> loadImageA(url, callback), callback);
    }

    public void fetchImageB(String url, Callback<Bitmap> callback) {
        runAsync(() -> loadImageB(url, callback), callback);
    }

    public void fetchTextC(String url, Callback<String> callback) {
        runAsync(() -> loadTextC(url, callback), callback);
    }

    public void fetchImageC(String url, Callback<Bitmap> callback) {
        runAsync(() -> loadImageC(url, callback), callback);
    }

    public void fetchImageD(String url, Callback<Bitmap> callback) {
        runAsync(() -> loadImageD(url, callback), callback);
    }

    public void fetchImageE(String url, Callback<Bitmap> callback) {
        runAsync(() -> loadImageE(url, callback), callback);
    }

    public void fetchTextD(String url, Callback<String> callback) {
        runAsync(() -> loadTextD(url, callback), callback);
    }

    public void fetchTextE(String url, Callback<String> callback) {
        runAsync(() -> loadTextE(url, callback), callback);
    }

    public void fetchImageF(String url, Callback<Bitmap> callback) {
        runAsync(() -> loadImageF(url, callback), callback);
    }

    public void fetchImageG(String url, Callback<Bitmap> callback) {
        runAsync(() -> loadImageG(url, callback), callback);
    }

    public void fetchTextF(String url, Callback<String> callback) {
        runAsync(() -> loadTextF(url, callback), callback);
    }

    /**
     * Takes url before key, while loadImageWithKey takes key before url.
     */
    public void fetchImageWithKey(String url, String key, Callback<Bitmap> callback) {
        runAsync(() -> loadImageWithKey(key, url, callback), callback);
    }

    public void fetchImageH(String url, Callback<Bitmap> callback) {
        runAsync(() -> loadImageH(url, callback), callback);
    }

    public void fetchImageI(String url, Callback<Bitmap> callback) {
        runAsync(() -> loadImageI(url, callback), callback);
    }

    public void fetchImageJ(String url, Callback<Bitmap> callback) {
        runAsync(() -> loadImageJ(url, callback), callback);
    }

    public void fetchTextG(String url, Callback<String> callback) {
        runAsync(() -> loadTextG(url, callback), callback);
    }

    public void initClients() {
        // Later calls do nothing. The flag is set before decryption, so if decryption throws, the
        // clients stay null and later calls do not retry.
        if (isInitialized()) {
            return;
        }
        initialized = true;
        // The decrypted values replace the static fields, so a second decryption would run on
        // already decoded text. The flag guards against that.
        secretB = SecurityGuard.getInstance().getStore().decrypt(secretB);
        secretA = SecurityGuard.getInstance().getStore().decrypt(secretA);
        secretC = SecurityGuard.getInstance().getStore().decrypt(secretC);
        // All three clients get the same three values in the order B, A, C, and the same two
        // settings, 2000 and 60000.
        primaryClient = new OooO_2(secretB, secretA, secretC);
        primaryClient.OooOO0O(2000);
        primaryClient.OooOOo0(60000);
        secondaryClient = new o0000O_2(secretB, secretA, secretC);
        secondaryClient.OooOO0O(2000);
        secondaryClient.OooOOo0(60000);
        tertiaryClient = new OooO0OO_2(secretB, secretA, secretC);
        tertiaryClient.OooOO0O(2000);
        tertiaryClient.OooOOo0(60000);
    }

    public void fetchTextH(String url, Callback<String> callback) {
        runAsync(() -> loadTextH(url, callback), callback);
    }

    public void fetchTextI(String url, Callback<String> callback) {
        runAsync(() -> loadTextI(url, callback), callback);
    }

    public void fetchTextJ(String url, Callback<String> callback) {
        runAsync(() -> loadTextJ(url, callback), callback);
    }

    /**
     * Runs on the worker thread and may throw anything, and executeRequest turns that into a
     * callback.
     */
    public interface Request2 {
        void execute() throws Exception;
    }
}
