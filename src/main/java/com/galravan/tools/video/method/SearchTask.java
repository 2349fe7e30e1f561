/*
 * Runs one search against one source on a background thread. If SearchMethod.trySearchWaijudi
 * accepts the source, that call handles the search and the task ends. Otherwise an HTTP request is
 * built from the source's URL template and method, sent with a 10 second connect timeout, and
 * retried on error. The response is parsed by SearchMethod.loadSearchResults, results whose title
 * KeywordMatcher matches are dropped, and the rest are posted to the listener.
 */
package com.galravan.tools.video.method;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.EncodeUtils;
import com.galravan.tools.utils.KeywordMatcher;
import com.galravan.tools.video.entity.ISearchResult;
import com.galravan.tools.video.entity.Search;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import callback.SearchListener;
import okhttp3.Call;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 异步执行:实现网络查询和数据处理
 */
class SearchTask implements Runnable {

    private final Search search;
    private final String keyword;
    private final SearchListener listener;

    public SearchTask(Search search, String keyword, SearchListener listener) {
        this.search = search;
        this.keyword = keyword;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            Search search = this.search;
            // A null source ends the task silently, without calling the listener.
            if (search == null) {
                return;
            }

            if (SearchMethod.trySearchWaijudi(search, keyword, listener)) {
                return;
            }

            // The keyword fills the format specifier in the source's URL template, such as %s.
            String searchUrl = String.format(search.getSearchUrl(), keyword);
            RequestCall call = null;

            //准备工作
            SearchMethod.initialize();

            String method = search.getMethod();

            // Method matching is exact and case sensitive. Any method other than GET or POST
            // leaves call null, which ends in the catch block below.
            if (search.getMethod().equals("GET")) {
                call = OkHttpUtils.get().url(searchUrl).build();
            }

            if (search.getMethod().equals("POST")) {

                Map<String, String> params = new HashMap<>();
                Map<String, String> headers = new HashMap<>();

                // Form fields and headers depend on the source id. 2002 sends the keyword
                // URL-decoded with paging fields, 3008 sends it as given, and 3012 and 3015
                // URL-encode it. Any other id posts an empty form.
                if (search.getSourceId() == 2002) {
                    params.put("content", EncodeUtils.urlDecode(keyword, "utf-8"));
                    params.put("page", "1");
                    params.put("showpage", "100");
                    params.put("usersid", "YOUR_USER_ID");
                    headers.put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/50.0.2661.87 Safari/537.36");
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                }

                if (search.getSourceId() == 3008) {
                    params.put("wd", keyword);
                }

                if (search.getSourceId() == 3012) {
                    params.put("wd", URLEncoder.encode(keyword, "utf-8"));
                    headers.put("User-Agent", System.getProperty("http.agent"));
                }

                if (search.getSourceId() == 3015) {
                    params.put("wd", URLEncoder.encode(keyword, "utf-8"));
                }

                call = OkHttpUtils.post()
                        .url(searchUrl)
                        .params(params)
                        .headers(headers)
                        .build();

            }

            if (call == null) {
                throw new Exception("RequestCall not null");
            }

            final RequestCall request = call;
            // This callback object is passed again on every retry, so its retryCount persists
            // across attempts and a request is tried at most four times.
            call.connTimeOut(10 * 1000).execute(new StringCallback() {

                private int retryCount = 0;

                @Override
                public void onResponse(String response, int id) {
                    SearchMethod.loadSearchResults(search, response, new SearchMethod.ResultCallback() {

                        @Override
                        public void onResults(List<ISearchResult> results) {
                            final List<ISearchResult> filtered = new ArrayList<>();
                            for(ISearchResult r: results){
                                if(!KeywordMatcher.containsKeyword(r.getTitle())){
                                    filtered.add(r);
                                }
                            }

                            // Results are posted so the listener runs on SearchMethod's handler,
                            // or on the main looper when no handler is set.
                            if (SearchMethod.getHandler() == null) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResults(search, filtered);
                                    }
                                });
                            } else {
                                SearchMethod.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResults(search, filtered);
                                    }
                                });
                            }

                        }
                    });
                }

                @Override
                public void onError(Call call, final Exception e, int id) {
                    // Retries reuse the same RequestCall. When the third retry also fails, its
                    // exception goes to the listener.
                    if (retryCount < 3) {
                        retryCount++;
                        request.execute(this);
                    } else {
                        listener.onError(search, e);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building the request, including URL encoding failures and
            // the null call, reach the listener here with the same source.
            e.printStackTrace();
            listener.onError(search, e);
        }
    }

}
