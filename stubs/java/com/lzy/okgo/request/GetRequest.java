/* Stand-in for OkGo (com.lzy.okgo.request), which no registry serves: a GET request sent through
 * OkHttp in the background; the StringCallback hears back on the main thread. The only cache mode
 * is NO_CACHE, so cacheKey/cacheTime are kept but never used to answer from a cache. */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

public class GetRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private Object tag;
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public GetRequest cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public GetRequest cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public GetRequest cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public void execute(final StringCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).tag(tag).get().build();
        } catch (Exception e) {
            finish(callback, Response.error(e));
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(callback, Response.error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful()) {
                        finish(callback, Response.error(new IOException("response code is " + r.code())));
                        return;
                    }
                    String body = r.body() == null ? "" : r.body().string();
                    finish(callback, Response.success(body));
                } catch (Exception e) {
                    finish(callback, Response.error(e));
                }
            }
        });
    }

    private static void finish(final StringCallback callback, final Response<String> response) {
        if (callback == null) {
            return;
        }
        MAIN.post(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
