/* Stand-in for OkGo (com.lzy.okgo), which no registry serves: the entry point. get(url) starts a GET
 * request. */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static volatile OkHttpClient client;

    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            synchronized (OkGo.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }

    /** Starts a GET request to url. */
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
