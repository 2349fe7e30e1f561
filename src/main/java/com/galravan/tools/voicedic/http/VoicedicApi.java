/*
 * Runs dialect word searches over HTTP and passes the returned HTML page to WordListParser, which
 * delivers the parsed word groups or an exception to the caller's callback. Network errors skip
 * parsing and go straight to the callback. getBaseUrl also prefixes the phonetic and audio links
 * that the parser builds.
 */
package com.galravan.tools.voicedic.http;

import android.net.Uri;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import app.dict.callback.CallbackHelper;
import app.dict.callback.Callback2;

import app.dict.entity.WordResult;

import com.galravan.tools.voicedic.helper.WordListParser;

import okhttp3.Call;

public class VoicedicApi {

    /**
     * 查询单词
     *
     * @param language  方言类型
     * @param chinaWord 词组
     * @param page      页码
     * @param callback  请求回调
     */
    public static void searchWords(String language, String chinaWord, int page, Callback2<List<WordResult>> callback) {
        // Only the search word is URL-encoded; language is appended as is, so it must already be
        // URL-safe. Page numbers start at 1, as searchFirstPage shows.
        String url = getBaseUrl() + "/process.php?_input_charset=utf8&language=" + language + "&chinaword=" + Uri.encode(chinaWord) + "&page=" + page;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CallbackHelper.notifyException(callback, e);
            }

            @Override
            public void onResponse(String response, int id) {
                WordListParser.parseWordList(callback, response);
            }
        });
    }

    /**
     * 查询第一页
     */
    public static void searchFirstPage(String language, String chinaWord, Callback2<List<WordResult>> callback) {
        searchWords(language, chinaWord, 1, callback);
    }

    public static String getBaseUrl() {
        return "http://cn.voicedic.com";
    }
}
