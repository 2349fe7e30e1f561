/*
 * Wraps the server's video endpoints behind one shared VideoApi object. Most methods build a URL
 * from ApiConfig.BASE_URL plus a fixed path, pack their arguments and any fixed paging values into
 * form fields, and pass them with the caller's ResponseCallback to HttpHelper, so results arrive
 * only through that callback. fetchSiteConfig differs: it sends a GET to a fixed absolute URL
 * through OkHttpUtils and forwards the raw body or the error text itself. No method keeps state
 * between calls, so they can be called in any order.
 */
package com.galravan.tools.video.waijudi;

import com.galravan.tools.video.waijudi.http.HttpHelper;
import com.galravan.tools.video.waijudi.http.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import config.ApiConfig;
import okhttp3.Call;

public class VideoApi {

    /**
     * Delegates to the holder, so the single instance is created when the JVM first initializes
     * the holder class, not when VideoApi itself loads.
     */
    public static VideoApi getInstance() {
        return VideoApi.SingleTonHolder.getInstance();
    }

    public static class SingleTonHolder {
        private static VideoApi instance = new VideoApi();

        private SingleTonHolder() {
        }

        public static VideoApi getInstance() {
            return SingleTonHolder.instance;
        }
    }


    /**
     * 获取电影的后的集数
     */
    public void getDramaList(String vod_line_id, String drama_id, ResponseCallback responseCallback) {
        String url = ApiConfig.BASE_URL + "video_home/drama";
        // Only this request sends the line id along with the drama id, under the form keys
        // vod_line_id and id.
        HttpHelper.postForm(url, cn.smssdk.net.HashMaps.of("vod_line_id", vod_line_id,
                "id", drama_id), responseCallback);
    }

    /**
     * 获取线路
     */
    public void getLines(String drama_id, ResponseCallback responseCallback) {
        String url = ApiConfig.BASE_URL + "video_home/line";
        Map<String, Object> map = new HashMap<>();
        // Lines are always requested as page 1 with a page size of 10, and this method never asks
        // for a later page.
        map.put("pageSize",10);
        map.put("page",1);
        map.put("id", drama_id);
        HttpHelper.postForm(url, map, responseCallback);
    }

    /**
     * 获取视频详情
     */
    public void getVideo(String drama_id, ResponseCallback responseCallback) {
        String url = ApiConfig.BASE_URL + "video_home/getVideo";
        Map<String, Object> map = new HashMap<>();
        // Same request shape as getLines, but with a page size of 6.
        map.put("pageSize",6);
        map.put("page",1);
        map.put("id", drama_id);
        HttpHelper.postForm(url, map, responseCallback);
    }

    /**
     * 按名称搜索视频列表
     */
    public void searchVods(String name, int page, ResponseCallback responseCallback) {
        String url = ApiConfig.BASE_URL + "search_home/getHodVod";
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", 10);
        // The caller's page goes through unchanged, while the page size stays fixed at 10.
        map.put("page", page);
        map.put("name", name);
        HttpHelper.postForm(url, map, responseCallback);
    }

    public void fetchSiteConfig(final ResponseCallback responseCallback) {
        String url = "http://www.sitehost.example/tv/waijudi.php";
        com.zhy.http.okhttp.OkHttpUtils.get().url(url).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (responseCallback != null) {
                    // Errors reach the callback as the exception's toString text, and a null
                    // callback silently drops both outcomes.
                    responseCallback.error(e.toString());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (responseCallback != null) {
                    responseCallback.onSuccess(response);
                }
            }
        });
    }

    public void decryptVodUrl(String url, ResponseCallback responseCallback) {
        String urlString = ApiConfig.BASE_URL + "common/vodDecrypt";
        Map<String, String> map = new HashMap<>();
        map.put("url", url);
        // Builds a String-valued map and calls postFormRaw rather than postForm, unlike the other
        // POST calls here.
        HttpHelper.postFormRaw(urlString, map, responseCallback);
    }
}
