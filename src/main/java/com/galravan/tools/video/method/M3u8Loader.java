package com.galravan.tools.video.method;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galravan.tools.app.App;
import com.galravan.tools.video.playback.AmjStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Loads the play-link signing key of the video search: asks the config server for the
 * anti-leech key and its validity ({"key":"...","time":300}) and keeps both in the "ctcms"
 * store (prevent_steal_key, prevent_steal_time), where UrlSigner reads them to sign m3u8 links.
 */
public final class M3u8Loader {

    public static final String KEY_URL = "https://config.example/tv/m3u8key.php";

    private M3u8Loader() {
    }

    /** Told whether the key was loaded. */
    public interface KeyCallback {
        void onSuccess();

        void onError(Exception error);
    }

    public static void requestKey(final KeyCallback callback) {
        OkHttpUtils.get().url(KEY_URL).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = JSON.parseObject(response);
                    String key = json == null ? null : json.getString("key");
                    if (TextUtils.isEmpty(key)) {
                        throw new IllegalStateException("no key in answer");
                    }
                    int time = json.getIntValue("time");
                    AmjStore.getInstance(App.getInstance());
                    AmjStore.putString("prevent_steal_key", key);
                    AmjStore.putString("prevent_steal_time", String.valueOf(time));
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
