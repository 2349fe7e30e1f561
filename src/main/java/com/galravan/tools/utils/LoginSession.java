package com.galravan.tools.utils;

import android.app.Activity;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One HTTP request made for a screen: the answer comes back on that screen's UI thread.
 * The tag is handed back to the callback unchanged.
 */
public class LoginSession {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Activity activity;

    public LoginSession(Activity activity) {
        this.activity = activity;
    }

    public interface LoginCallback {
        /** tag as given; response the body text; headers the response headers. */
        void onLoginSuccess(String tag, String response, HashMap<String, Object> headers);

        /** tag as given; message what went wrong. */
        void onLoginFailed(String tag, String message);
    }

    /**
     * Sends the request (method "GET", "POST", ...; other methods send an empty body) and
     * calls back on the UI thread.
     */
    public void request(String method, String url, final String tag, final LoginCallback callback) {
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            deliverFailure(tag, e.toString(), callback);
            return;
        }
        String m = method == null ? "GET" : method.toUpperCase();
        if (m.equals("GET") || m.equals("HEAD")) {
            builder.method(m, null);
        } else {
            builder.method(m, RequestBody.create(new byte[0], MediaType.parse("text/plain")));
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(tag, e.getMessage() == null ? e.toString() : e.getMessage(), callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body() == null ? "" : response.body().string();
                final HashMap<String, Object> headers = new HashMap<>();
                for (String name : response.headers().names()) {
                    java.util.List<String> values = response.headers(name);
                    headers.put(name, values.size() == 1 ? values.get(0) : values);
                }
                response.close();
                activity.runOnUiThread(() -> callback.onLoginSuccess(tag, body, headers));
            }
        });
    }

    private void deliverFailure(String tag, String message, LoginCallback callback) {
        activity.runOnUiThread(() -> callback.onLoginFailed(tag, message));
    }
}
