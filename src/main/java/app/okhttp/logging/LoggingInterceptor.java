/*
 * Intercepts each OkHttp call: it inspects the request before passing it down the chain and the
 * response after it returns, reading URL, method, headers, protocol, status and any body with a
 * readable content type. A response body is read only when logResponses is set, and the response
 * is then rebuilt with a fresh body so the caller can still consume it. Failures while inspecting
 * are caught and dropped, so an IOException from chain.proceed is the only error that reaches the
 * caller.
 */
package app.okhttp.logging;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * 自定义OkHttp拦截器
 *
 */
public class LoggingInterceptor implements Interceptor {
    /**
     * Used as the tag whenever the constructor receives a null or empty one.
     */
    public static final String TAG = "OkHttpUtils";
    private boolean logResponses;
    private String logTag;

    /**
     * Response bodies are left unread in this form.
     */
    public LoggingInterceptor(String logTag) {
        this(logTag, false);
    }

    public LoggingInterceptor(String logTag, boolean logResponses) {
        if (TextUtils.isEmpty(logTag)) {
            logTag = TAG;
        }
        this.logResponses = logResponses;
        this.logTag = logTag;
    }

    /**
     * Writes the request body into an in-memory okio Buffer and decodes it as UTF-8; on an
     * IOException it returns a fixed message instead of throwing.
     */
    private String dumpRequestBody(Request request) {
        try {
            Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "something error when show requestBody.";
        }
    }

    private boolean isReadableType(MediaType mediaType) {
        if(mediaType.type()!=null&&mediaType.type().equals("text"))
            return true;
        return mediaType.subtype() != null
                && (mediaType.subtype().equals("json")
                || mediaType.subtype().equals("xml")
                || mediaType.subtype().equals("html")
                || mediaType.subtype().equals("webviewhtml"));
    }

    /**
     * The body is dumped only when it exists, declares a content type and that type is readable.
     * Any exception here is swallowed so inspection cannot stop the call.
     */
    private void logRequest(Request request) {
        try {
            String url = request.url().toString();
            Headers headers = request.headers();
            String method = request.method();
            if (headers != null && headers.size() > 0) {
                String logString = headers.toString();
            }
            RequestBody requestBody = request.body();

            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    String sMediaType = mediaType.toString();
                    if (isReadableType(mediaType)) {
                        String log = dumpRequestBody(request);
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Returns either the response it was given or, for a readable body with logResponses set, a
     * rebuilt one carrying a new body with the same text and media type.
     */
    private Response logResponse(Response response) {
        try {
            Response copy = response.newBuilder().build();
            String responseLog = String.format("url : %s",
                    copy.request().url());
            int code = copy.code();

            String protocolLog = "protocol : " + copy.protocol();
            if (!TextUtils.isEmpty(copy.message())) {
                String message = copy.message();
            }
            if (logResponses) {
                ResponseBody body = copy.body();
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        String sMediaType = mediaType.toString();
                        if (isReadableType(mediaType)) {
                            // The body can only be read once, so it is rebuilt for the caller
                            String responseBodyString = body.string();
                            body = ResponseBody.create(mediaType, responseBodyString);
                            // Built from the original response rather than the copy, so the
                            // returned object is the one that carries the replacement body.
                            response = response.newBuilder().body(body).build();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return response;
    }


    /**
     * The request is inspected before chain.proceed and the response after it; exceptions from
     * proceed itself propagate unchanged.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logRequest(request);
        Response originalResponse = chain.proceed(request);
        return logResponse(originalResponse);
    }
}
