package com.galravan.tools.utils;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Request callback that only looks at a resource's headers: the result is
 * {content type, size in bytes}. The type is "" when the server names none; the size is "0" when
 * it gives no length. The body is not downloaded.
 */
public abstract class HeaderArrayCallback extends Callback<String[]> {

    @Override
    public String[] parseNetworkResponse(Response response, int id) throws Exception {
        String type = response.header("Content-Type");
        String length = response.header("Content-Length");
        if (response.body() != null) {
            if (length == null && response.body().contentLength() >= 0) {
                length = String.valueOf(response.body().contentLength());
            }
            response.body().close();
        }
        return new String[]{type == null ? "" : type, length == null ? "0" : length};
    }
}
