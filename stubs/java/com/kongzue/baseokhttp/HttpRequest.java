/* Stand-in for BaseOkHttp (com.kongzue.baseokhttp), which no registry serves: a GET request built
 * with HttpRequest.build(context, url), sent through OkHttp, whose body text (or error) goes to the
 * listener on the main thread. The other members keep the library's names:
 * addHeaders(name, value) adds a header, skipSSLCheck() skips the TLS certificate check,
 * setResponseListener(listener) sets the listener, doGet() sends the GET. The listener types are the
 * library's listener classes as they sit in this project (app.http2.ResultCallback and its
 * subclasses StringCallback/JsonCallback/BeanCallback). */
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import app.http2.ResultCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {
    private static OkHttpClient sharedClient;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private boolean skipSslCheck;
    private ResultCallback listener;

    private HttpRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public static HttpRequest build(Context context, String url) {
        return new HttpRequest(context, url);
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    /** Adds a request header. */
    public HttpRequest addHeaders(String name, String value) {
        headers.put(name, value == null ? "" : value);
        return this;
    }

    /** Skips the TLS certificate check for this request. */
    public HttpRequest skipSSLCheck() {
        skipSslCheck = true;
        return this;
    }

    /** Sets the listener that receives the body text or the error. */
    public HttpRequest setResponseListener(ResultCallback listener) {
        this.listener = listener;
        return this;
    }

    /** Sends the request as a GET. */
    public HttpRequest doGet() {
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url).get();
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            request = builder.build();
        } catch (Exception e) {
            deliver(null, e);
            return this;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    String body = r.body() == null ? "" : r.body().string();
                    if (!r.isSuccessful()) {
                        deliver(body, new IOException("request failed, response code is: " + r.code()));
                    } else {
                        deliver(body, null);
                    }
                } catch (Exception e) {
                    deliver(null, e);
                }
            }
        });
        return this;
    }

    private void deliver(Object result, Exception error) {
        final ResultCallback target = listener;
        if (target != null) {
            MAIN.post(() -> target.onResult(result, error));
        }
    }

    private OkHttpClient client() {
        synchronized (HttpRequest.class) {
            if (sharedClient == null) {
                sharedClient = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .build();
            }
        }
        if (!skipSslCheck) {
            return sharedClient;
        }
        try {
            X509TrustManager trustAll = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, new TrustManager[]{trustAll}, new SecureRandom());
            return sharedClient.newBuilder()
                    .sslSocketFactory(ssl.getSocketFactory(), trustAll)
                    .hostnameVerifier((hostname, session) -> true)
                    .build();
        } catch (Exception e) {
            return sharedClient;
        }
    }
}
