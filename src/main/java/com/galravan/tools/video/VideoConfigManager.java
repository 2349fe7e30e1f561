/*
 * Runs the video module's startup work: fetching a remote config, requesting a key for M3u8Loader
 * and fetching a site config. Each step reports back through a callback. Static loaded/loading
 * flag pairs stop the config and key steps from running twice at once or again after success. A
 * failed step clears its loading flag, so a later call retries it.
 */
package com.galravan.tools.video;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.video.entity.Search;
import com.galravan.tools.video.method.M3u8Loader;
import com.galravan.tools.video.method.M3u8Loader.KeyCallback;
import com.galravan.tools.video.method.SearchMethod;
import com.galravan.tools.video.waijudi.VideoApi;
import com.galravan.tools.video.waijudi.http.TokenCallback;
import com.google.gson.Gson;
import com.belnofen.security.SecurityGuard;

import callback.ResultCallback;

import config.AppConfig;

import logger.MessageLogger;

import response.ResponseData;

public class VideoConfigManager {
    
    private static String TAG = "OooO00o";
    
    private static boolean configLoaded = false;
    private static boolean methodLoaded = false;
    private static boolean configLoading = false;
    private static boolean methodLoading = false;
    
    public static String getTag() {
        return TAG;
    }
    
    public static void loadConfig() {
        // A load already in flight or finished makes this a no-op, so callers may call it freely.
        if (configLoaded || configLoading) {
            return;
        }
        configLoading = true;
        
        SecurityGuard.getInstance().getConfig().get(
            "https://config.example/tv/videoconfig.php",
            new ResultCallback() {
                @Override
                public void onResult(boolean success, ResponseData responseData) {
                    if (success) {
                        applyConfig(responseData.getSrc());
                    }
                    // This is cleared whether or not the request succeeded. If applyConfig failed
                    // to parse, configLoaded stays false, and the next loadConfig call fetches
                    // again.
                    configLoading = false;
                }
            }
        );
    }
    
    public static void initMethod() {
        if (methodLoaded || methodLoading) {
            return;
        }
        methodLoading = true;
        
        M3u8Loader.requestKey(new KeyCallback() {
            @Override
            public void onSuccess() {
                getTag();
                // Only success sets methodLoaded. onError leaves it false, so a later initMethod
                // requests the key again.
                methodLoaded = true;
                methodLoading = false;
            }
    
            @Override
            public void onError(Exception error) {
                getTag();
                error.toString();
                methodLoading = false;
            }
        });
    }
    
    /**
     * The config and key steps guard themselves. initWaijudi has no flag, so every initAll call
     * fetches the site config again.
     */
    public static void initAll() {
        loadConfig();
        initMethod();
        initWaijudi();
    }
    
    /**
     * 解析配置 JSON，设置解析地址并注册搜索引擎
     */
    public static void applyConfig(String src) {
        // Any parse error lands in the catch and leaves configLoaded false. A jiexi value already
        // passed to AppConfig stays set.
        try {
            JSONObject jSONObject = (JSONObject) JSON.parse(src);
            String jiexi = jSONObject.getString("jiexi");
            AppConfig.setJiexi(jiexi);
            // With search disabled, only jiexi is applied, yet the config still counts as loaded.
            if (AppConfig.searchEnabled) {
                Gson gson = new Gson();
                JSONArray array = JSON.parseArray(jSONObject.getString("video"));
                // There is no configLoaded check here, so calling applyConfig again calls
                // addSearch again for every entry.
                for (int i = 0; i < array.size(); i++) {
                    String string = array.get(i).toString();
                    Search search = gson.fromJson(string, Search.class);
                    SearchMethod.addSearch(search);
                }
                SearchMethod.getSearchCount();
                MainThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // The count is read when the posted runnable runs. An empty "video" array
                        // with no earlier searches gives 0 and the failure toast.
                        int searchCount = SearchMethod.getSearchCount();
                        ToastUtils2.showDefault(searchCount == 0 ? "搜索引擎初始化失败" : "搜索引擎初始化成功");
                    }
                });
            }
            configLoaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static boolean isConfigLoaded() {
        return configLoaded;
    }
    
    private static void initWaijudi() {
        VideoApi.getInstance().fetchSiteConfig(new TokenCallback() {
            @Override
            public void onToken(String token) {
                getTag();
                MessageLogger.log(token);
            }
            
            @Override
            public void onFailure(String error) {
                getTag();
            }
        });
    }
    
    /**
     * These setters let outside code reset the key state, for example setting methodLoaded false
     * so initMethod runs again.
     */
    public static void setMethodLoaded(boolean loaded) { methodLoaded = loaded; }
    public static void setMethodLoading(boolean loading) { methodLoading = loading; }
}
