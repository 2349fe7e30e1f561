/* Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: builds a POST request
 * whose body is a given string of a given media type (text/plain when none is set). Parameters,
 * if any, are appended to the address. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content = "";
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content == null ? "" : content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        String target = url;
        if (!params.isEmpty()) {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) {
                throw new IllegalArgumentException("Invalid URL: " + url);
            }
            HttpUrl.Builder urlBuilder = parsed.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
            target = urlBuilder.build().toString();
        }
        MediaType type = mediaType != null ? mediaType : MediaType.parse("text/plain;charset=utf-8");
        Request.Builder request = new Request.Builder().url(target).post(RequestBody.create(content, type));
        for (Map.Entry<String, String> e : headers.entrySet()) {
            request.header(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return new RequestCall(request.build());
    }
}
