/*
 * Runs AIP SDK image calls off the main thread and hands their results to callbacks on the main
 * thread. initClients decrypts the stored credentials and builds three clients. Each public fetch
 * method wraps a private load method in a Request2, and runAsync starts a thread that runs it
 * through executeRequest. The load method calls one client and passes its JSON reply to
 * dispatchTextResult or dispatchImageResult. These, and executeRequest for anything thrown, post
 * the outcome through MainThreadUtils, where Callbacks reports success, error or exception;
 * initClients must run before any fetch.
 */
package com.galravan.tools.manager;

import android.graphics.Bitmap;
import android.text.TextUtils;

import callbacks.Callbacks;
import callbacks.Callback;

import com.galravan.tools.utils.ImageUtils2;
import com.galravan.tools.utils.JsonUtils;
import com.galravan.tools.utils.MainThreadUtils;

import java.util.HashMap;

import com.baidu.aip.imageprocess.AipImageProcess;

import com.baidu.aip.imageclassify.AipImageClassify;

import com.baidu.aip.bodyanalysis.AipBodyAnalysis;

import org.json.JSONException;
import org.json.JSONObject;

import com.belnofen.security.SecurityGuard;

public class NetworkApi {

    /**
     * Set once by getInstance; volatile so its double-checked locking never returns a half-built
     * object.
     */
    public static volatile NetworkApi instance;
    public static int modeZero = 0;
    public static int modeOne = 1;
    public static int modeTwo = 2;
    public static int modeThree = 3;
    public static int modeFour = 4;
    public static int modeFive = 5;
    private static String tag = "o00000O0";
    // Stored encoded; decoded once in initClients()
    private static String secretA = "AsfTb2Xf00fUTZ+iyZhZnHmWPbRg1ttrM/Rj2lT37mw=";
    private static String secretB = "TsCC/Lhjr2RURO6rmd47/p==";
    private static String secretC = "BD4K1rfaKEi/hrA2Pf0Lm/BoDX5GmTpSMKCUJGPgdtKUbcHPXzKQM2ju/rG3+HO5";
    /**
     * All three clients stay null until initClients builds them.
     */
    private AipImageProcess primaryClient;
    private AipBodyAnalysis secondaryClient;
    private AipImageClassify tertiaryClient;
    /**
     * Guards initClients, whose decrypt calls overwrite the secret fields and so must not run
     * twice.
     */
    private boolean initialized = false;

    /**
     * Runs on the worker thread. Success and error both carry the full reply as a string, so the
     * callback receives the whole JSON and not just the result entry.
     */
    private void dispatchTextResult(JSONObject json, Callback<String> callback) throws JSONException {
        json.toString();
        // A reply counts as a success exactly when it has a "result" key; any other reply, such as
        // an error reply, goes to the error path.
        boolean hasResult = json.has("result");
        if (hasResult) {
            MainThreadUtils.post(() -> postTextResult(callback, json));
        } else {
            MainThreadUtils.post(() -> postTextFailure(callback, json));
        }
    }

    private boolean isInitialized() {
        return initialized;
    }

    /**
     * The failure task is built up front and posted only when the reply carries neither image key.
     */
    private void dispatchImageResult(JSONObject json, Callback<Bitmap> callback) {
        Runnable task = () -> postImageFailure(callback, json);
        if (!json.has("image")) {
            if (!json.has("foreground")) {
                MainThreadUtils.post(task);
                return;
            }
        }
        // A reply with "foreground" but no "image" falls through here; if the "image" read gives
        // null or an empty string, the "foreground" value is decoded instead.
        String imageData = JsonUtils.getJsonString(json, "image");
        if (TextUtils.isEmpty(imageData)) {
            imageData = JsonUtils.getJsonString(json, "foreground");
        }
        // Decoding runs on the worker thread before posting, so the main thread only receives the
        // finished Bitmap.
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

    /**
     * Each call starts its own thread and nothing limits how many run at once; everything thrown
     * inside reaches executeRequest.
     */
    private void runAsync(Request2 request, Callback callback) {
        new Thread(() -> executeRequest(request, callback)).start();
    }

    /**
     * Every text loader calls tertiaryClient with the string argument and an empty options map and
     * sends the reply to dispatchTextResult; image loaders use primaryClient or secondaryClient
     * and dispatchImageResult.
     */
    private void loadTextA(String url, Callback<String> callback) throws Exception {
        JSONObject json = tertiaryClient.advancedGeneral(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private void loadTextB(String url, Callback<String> callback) throws Exception {
        JSONObject json = tertiaryClient.animalDetect(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    /**
     * The only loader that goes through secondaryClient.
     */
    private void loadImageB(String url, Callback<Bitmap> callback) throws Exception {
        JSONObject json = secondaryClient.bodySeg(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadTextC(String url, Callback<String> callback) throws Exception {
        JSONObject json = tertiaryClient.carDetect(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private void loadImageA(String url, Callback<Bitmap> callback) throws Exception {
        JSONObject json = primaryClient.stretchRestore(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadImageC(String url, Callback<Bitmap> callback) throws Exception {
        JSONObject json = primaryClient.colorEnhance(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadImageD(String url, Callback<Bitmap> callback) throws Exception {
        JSONObject json = primaryClient.colourize(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadTextD(String url, Callback<String> callback) throws Exception {
        JSONObject json = tertiaryClient.currency(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private void loadImageE(String url, Callback<Bitmap> callback) throws Exception {
        JSONObject json = primaryClient.contrastEnhance(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadTextE(String url, Callback<String> callback) throws Exception {
        JSONObject json = tertiaryClient.dishDetect(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    /**
     * These static helpers run on the main thread after MainThreadUtils.post and turn each outcome
     * into the matching Callbacks call.
     */
    private static void postImageFailure(Callback callback, JSONObject json) {
        Callbacks.error(callback, json.toString());
    }

    private static void postImageSuccess(Callback callback, Bitmap bitmap) {
        Callbacks.success(callback, bitmap);
    }

    private static void postTextResult(Callback callback, JSONObject json) {
        Callbacks.success(callback, json.toString());
    }

    private static void postTextFailure(Callback callback, JSONObject json) {
        Callbacks.error(callback, json.toString());
    }

    private static void postError(Callback callback, Throwable throwable) {
        Callbacks.exception(callback, throwable);
    }

    /**
     * Catches every Throwable, so a failing request never escapes the worker thread; each outcome
     * goes to the callback through the main thread.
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
        JSONObject json = primaryClient.customizeStylizationV1(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadImageF(String url, Callback<Bitmap> callback) throws Exception {
        JSONObject json = primaryClient.dehaze(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadTextH(String url, Callback<String> callback) throws Exception {
        JSONObject json = tertiaryClient.plantDetect(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private void loadTextJ(String url, Callback<String> callback) throws Exception {
        JSONObject json = tertiaryClient.logoSearch(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private void loadTextF(String url, Callback<String> callback) throws Exception {
        JSONObject json = tertiaryClient.ingredient(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private void loadImageJ(String url, Callback<Bitmap> callback) throws Exception {
        JSONObject json = primaryClient.selfieAnime(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    /**
     * Unlike the other loaders, this one sends a one-entry options map, with the key stored under
     * "option", to styleTrans.
     */
    private void loadImageWithKey(String key, String url, Callback<Bitmap> callback) throws Exception {
        HashMap params = cn.smssdk.net.HashMaps.of("option", key);
        JSONObject json = primaryClient.styleTrans(url, params);
        dispatchImageResult(json, callback);
    }

    /**
     * The error string comes from the SDK's own timeout error, so the callback sees it in the same
     * JSON form as a timeout reported by the SDK.
     */
    private static void postTimeoutError(Callback callback) {
        Callbacks.error(callback, com.baidu.aip.error.AipError.NET_TIMEOUT_ERROR.toJsonResult().toString());
    }

    private void loadTextG(String url, Callback<String> callback) throws Exception {
        JSONObject json = tertiaryClient.redwine(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private void loadImageH(String url, Callback<Bitmap> callback) throws Exception {
        JSONObject json = primaryClient.imageDefinitionEnhance(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadImageI(String url, Callback<Bitmap> callback) throws Exception {
        JSONObject json = primaryClient.imageQualityEnhance(url, new HashMap<>());
        dispatchImageResult(json, callback);
    }

    private void loadTextI(String url, Callback<String> callback) throws Exception {
        JSONObject json = tertiaryClient.landmark(url, new HashMap<>());
        dispatchTextResult(json, callback);
    }

    private static void postNoSuchMethodError(Callback callback, NoSuchMethodError error) {
        Callbacks.exception(callback, error);
    }

    /**
     * Every fetch method returns at once; the callback is invoked later on the main thread, and
     * only after initClients has run can the request succeed.
     */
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
     * Takes the url first but the loader takes the key first, so the lambda swaps them back.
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

    /**
     * Has to run before any fetch method. Calls after the first return at once, and the stored
     * secrets then already hold their decrypted values.
     */
    public void initClients() {
        if (isInitialized()) {
            return;
        }
        // Set before the decrypt and constructor calls, so if one of them throws, a later call
        // still returns early and leaves the remaining clients null.
        initialized = true;
        secretB = SecurityGuard.getInstance().getStore().decrypt(secretB);
        secretA = SecurityGuard.getInstance().getStore().decrypt(secretA);
        secretC = SecurityGuard.getInstance().getStore().decrypt(secretC);
        // All three clients get the same credentials in the same order, a 2000 ms connection
        // timeout and a 60000 ms socket timeout.
        primaryClient = new AipImageProcess(secretB, secretA, secretC);
        primaryClient.setConnectionTimeoutInMillis(2000);
        primaryClient.setSocketTimeoutInMillis(60000);
        secondaryClient = new AipBodyAnalysis(secretB, secretA, secretC);
        secondaryClient.setConnectionTimeoutInMillis(2000);
        secondaryClient.setSocketTimeoutInMillis(60000);
        tertiaryClient = new AipImageClassify(secretB, secretA, secretC);
        tertiaryClient.setConnectionTimeoutInMillis(2000);
        tertiaryClient.setSocketTimeoutInMillis(60000);
    }

    public void fetchTextH(String url, Callback<String> callback) {
        runAsync(() -> loadTextH(url, callback), callback);
    }

    public void fetchTextI(String url, Callback<String> callback) {
        runAsync(() -> loadTextI(url, callback), callback);
    }

    /**
     * Like the other fetch methods, this needs initClients first and delivers the whole JSON reply
     * as a string.
     */
    public void fetchTextJ(String url, Callback<String> callback) {
        runAsync(() -> loadTextJ(url, callback), callback);
    }

    /**
     * The unit of work for runAsync; execute may throw any Exception, and executeRequest passes it
     * on to the callback.
     */
    public interface Request2 {
        void execute() throws Exception;
    }
}
