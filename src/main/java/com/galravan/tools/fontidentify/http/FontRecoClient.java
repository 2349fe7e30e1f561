/*
 * Drives a server-side font recognition session over HTTP. denoiseImage posts one base64 PNG and
 * returns a result string, and recoFont, recoFontImages and recoFontList submit character images
 * to a session. checkDenoise and checkReco each fetch the session's state once, while pollDenoise
 * and pollReco repeat those fetches on a Timer until the server reports done or failed. The
 * synchronous fetches turn each outcome, including exceptions, into a result object rather than
 * throwing. The asynchronous calls report through Callbacks.success, error or exception. The
 * client keeps no fields, and only the session id passed to each call links them.
 */
package com.galravan.tools.fontidentify.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import callbacks.Callback;
import callbacks.Callbacks;
import app.font.entity.CheckRecoResult;
import app.font.entity.FontCheckResult;
import app.font.entity.RecoFont;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * Client for a remote font recognition session: synchronous checks, once-per-second timer polls
 * and asynchronous OkHttpUtils calls that report through Callback.
 */
public class FontRecoClient {

    /**
     * Copies the list into an array and hands it to recoFontImages. An empty list sends an empty
     * charImages value, and a null list throws NullPointerException before any request.
     */
    public static void recoFontList(String sessionIds, List<String> charImages, Callback<Void> callback) {
        String[] array = new String[charImages.size()];
        for (int i = 0; i < charImages.size(); i ++) {
            array[i] = charImages.get(i);
        }

        recoFontImages(sessionIds, array, callback);
    }

    /**
     * Blocks the calling thread until the HTTP round trip ends. pollDenoise calls it from its
     * Timer thread.
     */
    public static FontCheckResult checkDenoise(String sessionId){
        return fetchDenoise(sessionId);
    }

    public static CheckRecoResult checkReco(String sessionId){
        return fetchReco(sessionId);
    }
    private static FontCheckResult fetchDenoise(String sessionId){
        try {
            String url = "https://so.17font.com/sofont/biz/vt/font/reco/checkDenoise?session=" + sessionId;
            Response response = OkHttpUtils.get().url(url).build().execute();

            if (response.isSuccessful()) {
                // A body that is not a JSON object makes this cast throw. The catch below returns
                // that as a failure result with e.toString() as its message.
                JSONObject jsonObject = (JSONObject) JSON.parse(response.body().string());
                if (jsonObject.getIntValue("code") == 1) {
                    // If "result" is absent, getJSONObject yields null and this line throws
                    // NullPointerException, which also ends in the catch.
                    int status = jsonObject.getJSONObject("result").getIntValue("status");

                    // For example, {"code":1,"result":{"status":4,"imageList":["a","b"]}} yields a
                    // result holding two strings, while status 2 yields the message "status is 2".
                    if (status == 4) {
                        JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONArray("imageList");
                        ArrayList<String> images = new ArrayList<>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            images.add(jsonArray.getString(i));
                        }
                        return new FontCheckResult(images);
                    } else {
                        return new FontCheckResult(true, false, "status is " + status);
                    }
                } else {
                    return new FontCheckResult(false, false, jsonObject.getString("message"));
                }
            } else {
                // The body is closed here because this branch never reads it. On the success
                // branch, body().string() reads and closes it.
                response.close();
                return new FontCheckResult(false, false, "response failed " + response.code() + "," + response.message());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new FontCheckResult(false, false, e.toString());
        }
    }

    /**
     * Follows the same steps as fetchDenoise but reads "recoFonts" and maps each entry to
     * RecoFont. RecoFont's field names or annotations must therefore match the server's keys.
     */
    private static CheckRecoResult fetchReco(String sessionId){
        try {
            String url = "https://so.17font.com/sofont/biz/vt/font/reco/checkReco?session=" + sessionId;
            Response response = OkHttpUtils.get().url(url).build().execute();

            if (response.isSuccessful()) {
                JSONObject jsonObject = (JSONObject) JSON.parse(response.body().string());

                if (jsonObject.getIntValue("code") == 1) {
                    int status = jsonObject.getJSONObject("result").getIntValue("status");

                    if (status == 4) {
                        JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONArray("recoFonts");
                        ArrayList<RecoFont> images = new ArrayList<>();
                        Gson gson = new Gson();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // fastjson parses the response, then each entry is written back to
                            // text so Gson can bind it. One Gson instance is reused for the whole
                            // loop.
                            images.add(gson.fromJson(object.toJSONString(), RecoFont.class));
                        }
                        return new CheckRecoResult(images);
                    } else {
                        return new CheckRecoResult(true, false, "status is " + status);
                    }
                } else {
                    return new CheckRecoResult(false, false, jsonObject.getString("message"));
                }
            } else {
                response.close();
                return new CheckRecoResult(false, false, "response failed " + response.code() + "," + response.message());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new CheckRecoResult(false, false, e.toString());
        }
    }
    /**
     * Each call starts its own Timer thread with delay 0 and period 1000 ms, so the first check
     * runs at once. While a result is active but not valid, the task repeats every second with no
     * attempt limit.
     */
    public static void pollDenoise(String sessionId, Callback<FontCheckResult> callback){
        try {
            Timer timer = new Timer();
            // Poll once per second until the check fails or finishes
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    FontCheckResult result = FontRecoClient.checkDenoise(sessionId);
                    if (result.isActive()) {
                        if (result.isValid()) {
                            // Cancelling inside run lets this execution finish but stops any later
                            // run.
                            timer.cancel();
                            Callbacks.success(callback, result);
                        }
                    } else {
                        Callbacks.error(callback, result.getMessage());
                        timer.cancel();
                    }
                }
            }, 0, 1000);
        } catch (Exception e) {
            // Only Timer creation and scheduling are covered here. An exception thrown inside run
            // escapes to the Timer thread and ends it, so the callback is not reached.
            e.printStackTrace();
            Callbacks.exception(callback, e);
        }
    }
    /**
     * Sends the image as a data-URL text body. A reply whose code is 0 is an error, which also
     * covers a missing code because getIntValue then reads 0. Any other code passes the "result"
     * string to success.
     */
    public static void denoiseImage(String image, Callback<String> callback) {
        OkHttpUtils
                .postString()
                .url("https://so.17font.com/sofont/biz/vt/font/reco/denoisePic")
                .content("data:image/png;base64," + image)
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/101.0.0.0 Safari/537.36")
                .mediaType(MediaType.parse("text/plain"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Callbacks.exception(callback, e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = (JSONObject) JSON.parse(response);

                            if (jsonObject.getIntValue("code") == 0) {
                                Callbacks.error(callback, jsonObject.getString("message"));
                            } else {
                                Callbacks.success(callback, jsonObject.getString("result"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Callbacks.exception(callback, e);
                        }
                    }
                });
    }
    /**
     * Runs the same timer loop as pollDenoise, but finishes when isResult is true rather than
     * isValid.
     */
    public static void pollReco(String sessionId, Callback<CheckRecoResult> callback){
        try {
            Timer timer = new Timer();
            // Poll once per second until the check fails or finishes
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    CheckRecoResult result = FontRecoClient.checkReco(sessionId);
                    if (result.isActive()) {
                        if (result.isResult()) {
                            timer.cancel();
                            Callbacks.success(callback, result);
                        }
                    } else {
                        Callbacks.error(callback, result.getMessage());
                        timer.cancel();
                    }
                }
            }, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            Callbacks.exception(callback, e);
        }
    }

    /**
     * Wraps the single image in a one-element array.
     */
    public static void recoFont(String sessionId, String charImage, Callback<Void> callback) {
        recoFontImages(sessionId, new String[] { charImage }, callback);
    }

    /**
     * Builds a comma-joined list of URL-encoded images. For example, ["a b","c,d"] becomes
     * "a+b,c%2Cd", so a comma inside an image cannot be mistaken for a separator.
     */
    public static void recoFontImages(String sessionId, String[] charImages, Callback<Void> callback) {
        String images = "";

        // Join the images with commas
        for (int i = 0; i < charImages.length; i ++) {
            // position is the last index, and only that element gets no trailing comma. An empty
            // array leaves images as "".
            int position = charImages.length - 1;
            StringBuilder stringBuilder = new StringBuilder(images);
            if (i == position) {
                stringBuilder.append(encodeQueryValue(charImages[i]));
            } else {
                stringBuilder.append(encodeQueryValue(charImages[i])).append(",");
            }
            images = stringBuilder.toString();


        }

        // Only the image values are encoded; sessionId is inserted as given.
        String url = "https://so.17font.com/sofont/biz/vt/font/reco/recoFont?session=" + sessionId + "&charImages=" + images;

        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback(){

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Callbacks.exception(callback, e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = (JSONObject) JSON.parse(response);

                            // Code 0, or a missing code, is an error. Any other code is success
                            // with null, matching Callback<Void>.
                            if (jsonObject.getIntValue("code") == 0) {
                                Callbacks.error(callback, jsonObject.getString("message"));
                            } else {
                                Callbacks.success(callback, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Callbacks.exception(callback, e);
                        }
                    }
                })
        ;
    }

    private static String encodeQueryValue(String value) {
        try {
            // UTF-8 is a charset every Java runtime must support, so the checked exception is only
            // rethrown as unchecked to satisfy the compiler.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
