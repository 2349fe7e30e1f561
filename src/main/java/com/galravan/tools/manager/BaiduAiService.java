package com.galravan.tools.manager;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.galravan.tools.utils.ImageUtils2;
import com.galravan.tools.utils.JsonUtils;
import com.galravan.tools.utils.MainThreadUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import com.baidu.aip.util.Base64Util;
import com.baidu.aip.util.Util;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class BaiduAiService {
    private static final int MAX_COOKIE_RETRIES = 10;

    private static int cookieRetryCount;

    public interface CookieCallback {
        void onCookieReceived(String cookie);
        void error(String error);
    }

    private static volatile BaiduAiService instance;

    public static BaiduAiService getInstance() {
        if (instance == null) {
            synchronized (BaiduAiService.class) {
                if (instance == null) {
                    instance = new BaiduAiService();
                }
            }
        }
        return instance;
    }

    /**
     * 高级通用识别
     */
    public void recognizeAdvancedGeneral(String imagePath, callbacks.Callback<String> callback) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("baike_num", "1");
        recognizeImage("advanced_general", imagePath, extra, callback);
    }

    /**
     * 地标识别
     */
    public void recognizeLandmark(String imagePath, callbacks.Callback<String> callback) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("show", "true");
        recognizeImage("landmark", imagePath, extra, callback);
    }

    /**
     * logo识别
     */
    public void recognizeLogo(String imagePath, callbacks.Callback<String> callback) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("show", "true");
        recognizeImage("logo", imagePath, extra, callback);
    }

    /**
     * 车辆识别
     */
    public void recognizeCar(String imagePath, callbacks.Callback<String> callback) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("show", "true");
        recognizeImage("car", imagePath, extra, callback);
    }

    /**
     * 货币识别
     */
    public void recognizeCurrency(String imagePath, callbacks.Callback<String> callback) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("show", "true");
        recognizeImage("https://aip.baidubce.com/rest/2.0/image-classify/v1/currency", imagePath, extra, callback);
    }

    /**
     * 植物识别
     */
    public void recognizePlant(String imagePath, callbacks.Callback<String> callback) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("show", "true");
        recognizeImage("plant", imagePath, extra, callback);
    }

    /**
     * 动物识别
     */
    public void recognizeAnimal(String imagePath, callbacks.Callback<String> callback) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("show", "true");
        recognizeImage("animal", imagePath, extra, callback);
    }

    /**
     * 食材识别
     */
    public void recognizeIngredient(String imagePath, callbacks.Callback<String> callback) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("show", "true");
        recognizeImage("ingredient", imagePath, extra, callback);
    }

    /**
     * 菜品识别
     */
    public void recognizeDish(String imagePath, callbacks.Callback<String> callback) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("show", "true");
        recognizeImage("dish", imagePath, extra, callback);
    }

    /**
     * 红酒识别
     */
    public void recognizeRedWine(String imagePath, callbacks.Callback<String> callback) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("show", "true");
        recognizeImage("https://aip.baidubce.com/rest/2.0/image-classify/v1/redwine", imagePath, extra, callback);
    }

    /**
     * 人像动漫化
     */
    public void selfieAnime(String imagePath, callbacks.Callback<Bitmap> callback) {
        processImage("https://aip.baidubce.com/rest/2.0/image-process/v1/selfie_anime", imagePath, callback);
    }

    /**
     * 图像风格迁移
     */
    public void transferStyle(String imagePath, String style, callbacks.Callback<Bitmap> callback) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("option", style);
        processImageBitmap("https://aip.baidubce.com/rest/2.0/image-process/v1/style_trans", imagePath, extra,
                callback);
    }

    /**
     * 图像去雾
     */
    public void dehaze(String imagePath, callbacks.Callback<Bitmap> callback) {
        processImage("dehaze", imagePath, callback);
    }

    /**
     * 图像清晰度增强
     */
    public void enhanceDefinition(String imagePath, callbacks.Callback<Bitmap> callback) {
        processImage("https://aip.baidubce.com/rest/2.0/image-process/v1/image_definition_enhance", imagePath,
                callback);
    }

    /**
     * 图像色彩增强
     */
    public void enhanceColor(String imagePath, callbacks.Callback<Bitmap> callback) {
        processImage("https://aip.baidubce.com/rest/2.0/image-process/v1/color_enhance", imagePath, callback);
    }

    /**
     * 图像对比度增强
     */
    public void enhanceContrast(String imagePath, callbacks.Callback<Bitmap> callback) {
        processImage("contrast_enhance", imagePath, callback);
    }

    /**
     * 图像质量增强
     */
    public void enhanceQuality(String imagePath, callbacks.Callback<Bitmap> callback) {
        processImage("img_quality_enhance", imagePath, callback);
    }

    /**
     * 拉伸图像复原
     */
    public void restoreStretch(String imagePath, callbacks.Callback<Bitmap> callback) {
        processImage("stretch_restore", imagePath, callback);
    }

    /**
     * 黑白图像上色
     */
    public void colorize(String imagePath, callbacks.Callback<Bitmap> callback) {
        processImage("colourize", imagePath, callback);
    }

    /**
     * 人体分割
     */
    public void segmentBody(String imagePath, callbacks.Callback<Bitmap> callback) {
        processImage("body_seg", imagePath, callback);
    }

    private boolean hasStoredCookies() {
        return SPUtils.getInstance().contains("BAIDU_AI_COOKIES");
    }

    private void saveCookie(String cookie) {
        SPUtils.getInstance().put("BAIDU_AI_COOKIES", cookie);
    }

    private String getStoredCookies() {
        return SPUtils.getInstance().getString("BAIDU_AI_COOKIES");
    }

    private void removeStoredCookies() {
        SPUtils.getInstance().remove("BAIDU_AI_COOKIES");
    }

    private HashMap<String, String> buildHeaders(String cookie) {
        HashMap<String,String> headers = new HashMap<>();
        headers.put("Content-Type","application/x-www-form-urlencoded");
        headers.put("Accept","*/*");
        headers.put("Accept-Encoding","gzip, deflate, br");
        headers.put("Accept-Language","zh-CN,zh;q=0.9");
        headers.put("Connection","keep-alive");
        headers.put("Cookie","BAIDUID="+"BAIDUID"+"="+EncryptUtils.encryptMD5ToString(System.currentTimeMillis()+"")
                +":FG=1;"+cookie);
        headers.put("Origin","https://cloud.baidu.com");
        headers.put("User-Agent","Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/63.0.3239.132 Safari/537.36");
        headers.put("Referer","https://ai.baidu.com/tech/ocr/general");
        return headers;
    }

    private String encodeFileToBase64(String filePath) {
        try {
            byte[] bytes = Util.readFileByBytes(filePath);
            return Base64Util.encode(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void postWithCookies(Map<String, String> params, callbacks.Callback callback) {
        if (hasStoredCookies()) {
            HashMap<String, String> headers = buildHeaders(getStoredCookies());
            postRequest(params, headers, callback);
        } else {
            setCookieRetryCount(0);
            fetchCookies(new CookieCallback() {
                @Override
                public void onCookieReceived(String cookie) {
                    storeCookie(BaiduAiService.this, cookie);
                    postWithCookies(params, callback);
                }

                @Override
                public void error(String cause) {
                    callback.onFailure("AiDemo 获取cookies失败," + cause);
                }
            });
        }
    }

    private void postRequest(Map<String, String> params, Map<String, String> headers,
            callbacks.Callback callback) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("https://cloud.baidu.com/aidemo")
                .headers(headers)
                .params(params);
        postFormBuilder.build().execute(new Callback<Object>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                cn.janking.webDroid.util.ErrorLog.log("post onError",e);
                clearCookies(BaiduAiService.this);
                callback.onFailure("AiDemo 请求失败,"+e);
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // stored cookies are dropped after every request, so the next call fetches new ones
                clearCookies(BaiduAiService.this);
                dispatchResponse(BaiduAiService.this, params, headers, response, callback);
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {

            }
        });
    }

    private void handleResponse(Map<String, String> params,
            Map<String, String> headers, Response response,
            callbacks.Callback callback) {
        try {
            String responseText = null;
            if (response.isSuccessful()) {
                responseText = response.body().string();
                boolean isCookieError = false;
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                } catch (Exception e) {
                    e.printStackTrace();
                    isCookieError = true;
                }
                if (isCookieError) {
                    callback.onFailure("AiDemo response is not json");
                    return;
                }
                responseText.length();

                JSONObject jsonObject = new JSONObject(responseText);
                if (jsonObject.getInt("errno") == 0
                        || jsonObject.getString("msg").equals("success")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data.has("image") || data.has("foreground")) {
                        String base64 = JsonUtils.getJsonString(data, "image");
                        if (TextUtils.isEmpty(base64)) {
                            base64 = JsonUtils.getJsonString(data, "foreground");
                        }
                        if (TextUtils.isEmpty(base64)){
                            callback.onFailure("AiDemo image is null");
                            return;
                        }
                        Bitmap bitmap = ImageUtils2.decodeBase64(base64);
                        MainThreadUtils.post(() -> deliverBitmap(callback, bitmap));
                    }
                    if (data.has("result")) {
                        MainThreadUtils.post(() -> deliverJson(callback, data));
                    }
                } else {
                    jsonObject.getString("msg");
                    if (jsonObject.getString("msg").equals("请求Demo类型错误")) {
                        postRequest(params, headers, callback);
                    } else {
                        callback.onFailure("AiDemo msg:" + jsonObject.getString("msg"));
                    }
                }
            } else {
                callback.onFailure(
                        "AiDemo code:" + response.code() + "message:"
                                + response.message());
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure("AiDemo " + "disposeResponse error " + e);
        }
    }

    private static void deliverBitmap(callbacks.Callback callback, Bitmap bitmap) {
        callback.onSuccess(bitmap);
    }

    private static void deliverJson(callbacks.Callback callback, JSONObject data) {
        callback.onSuccess(data.toString());
    }

    /**
     * 通用图像处理方法
     */
    public void processImageBitmap(String type, String imagePath, HashMap<String, String> extra,
            callbacks.Callback<Bitmap> callback) {
        HashMap<String, String> params = new HashMap<>();
        String encodedImage = encodeFileToBase64(imagePath);
        if (TextUtils.isEmpty(encodedImage)) {
            callback.onFailure("AiDemo read image file error");
            return;
        }
        params.put("image", "data:image/png;base64," + encodedImage);
        params.put("type", type);
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        postWithCookies(params, callback);
    }

    /**
     * 通用图像处理方法
     */
    public void processImage(String type, String imagePath, callbacks.Callback<Bitmap> callback) {
        processImageBitmap(type, imagePath, null, callback);
    }

    public void recognizeImage(String type, String imagePath, HashMap<String, String> extra,
            callbacks.Callback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        String encodedImage = encodeFileToBase64(imagePath);
        if (TextUtils.isEmpty(encodedImage)) {
            callback.onFailure("AiDemo read image file error");
            return;
        }
        params.put("image", "data:image/png;base64," + encodedImage);
        params.put("type", type);
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        postWithCookies(params, callback);
    }

    public void recognizeByUrl(String type, String imageUrl, callbacks.Callback<String> callback) {
        recognizeImage(type, imageUrl, null, callback);
    }

    public void fetchCookies(final CookieCallback cookieCallback) {
        OkHttpUtils.get()
                .url("http://ai.baidu.com/aidemo")
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.80 Safari/537.36")
                .build()
                .execute(new Callback<Object>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setCookieRetryCount(getCookieRetryCount() + 1);
                        if (cookieCallback != null) {
                            cookieCallback.error(e.toString());
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String cookieHeader = response.headers().get("Set-Cookie");
                        if (TextUtils.isEmpty(cookieHeader)) {
                            if (getCookieRetryCount() >= MAX_COOKIE_RETRIES) {
                                cookieCallback.error("AiDemo 获取cookies失败,获取次数："
                                        + getCookieRetryCount());
                            } else {
                                fetchCookies(cookieCallback);
                                getCookieRetryCount();
                            }
                            setCookieRetryCount(getCookieRetryCount() + 1);
                        } else {
                            if (cookieCallback != null) {
                                cookieCallback.onCookieReceived(cookieHeader);
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onResponse(Object response, int id) {

                    }
                });
    }

    public void setVerbose(boolean verbose) {

    }

    public boolean isAvailable() {
        return true;
    }

    public static void clearCookies(BaiduAiService service) {
        service.removeStoredCookies();
    }

    public static void setCookieRetryCount(int value) {
        BaiduAiService.cookieRetryCount = value;
    }

    public static int getCookieRetryCount() {
        return BaiduAiService.cookieRetryCount;
    }

    public static void storeCookie(BaiduAiService service, String cookie) {
        service.saveCookie(cookie);
    }

    public static void dispatchResponse(BaiduAiService service, Map params, Map headers,
            Response response, callbacks.Callback callback) {
        service.handleResponse(params, headers, response, callback);
    }
}
