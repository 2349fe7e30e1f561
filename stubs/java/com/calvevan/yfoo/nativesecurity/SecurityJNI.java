/* Stand-in for SecurityJNI (com.calvevan.yfoo.nativesecurity), the JNI bridge of a native security library
 * that is not here.
 * - nativeEncrypt / nativeDecrypt return the text unchanged: the cipher lives in the missing library and
 *   nothing here may decode what it hides.
 * - nativeGETWithHeader / nativePOSTWithHeader do real HTTP through OkHttp and block until the answer is in.
 *   They return the response as a JSON envelope, the shape app.http3.HttpClient hands to
 *   responseutil.ResponseUtils.parseResponse to fill a response.ResponseData:
 *   {"code": HTTP status, "msg": status message, "header": {name: value, ...}, "src": response body}.
 *   A transport failure gives code -1 (ResponseData's default code), msg = the error, src "". */
package com.calvevan.yfoo.nativesecurity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SecurityJNI {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    private static volatile OkHttpClient client;

    private SecurityJNI() {
    }

    private static OkHttpClient client() {
        if (client == null) {
            synchronized (SecurityJNI.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    public static String nativeEncrypt(String text) {
        return text;
    }

    public static String nativeDecrypt(String text) {
        return text;
    }

    /** GET with the given headers. isUrlEncode: percent-encode the URL's query (OkHttp canonicalizes it). */
    public static String nativeGETWithHeader(String url, HashMap<String, String> headers, boolean isUrlEncode) {
        try {
            Request.Builder builder = new Request.Builder().url(toUrl(url, isUrlEncode)).get();
            addHeaders(builder, headers);
            return execute(builder.build());
        } catch (RuntimeException e) {
            return failure(e);
        }
    }

    /**
     * POST of data with the given headers. With isUrlEncode, data is sent as an
     * application/x-www-form-urlencoded form (its "k=v&k2=v2" pairs encoded); otherwise as is, typed JSON
     * when it looks like JSON and plain text else. A Content-Type header given by the caller wins.
     */
    public static String nativePOSTWithHeader(String url, String data, HashMap<String, String> headers, boolean isUrlEncode) {
        try {
            String body = data == null ? "" : data;
            String trimmed = body.trim();
            boolean json = trimmed.startsWith("{") || trimmed.startsWith("[");
            RequestBody requestBody;
            String contentType = headerValue(headers, "Content-Type");
            if (contentType != null) {
                requestBody = RequestBody.create(body, MediaType.parse(contentType));
            } else if (isUrlEncode && !json) {
                FormBody.Builder form = new FormBody.Builder();
                for (String pair : body.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    if (eq < 0) form.add(pair, "");
                    else form.add(pair.substring(0, eq), pair.substring(eq + 1));
                }
                requestBody = form.build();
            } else {
                requestBody = RequestBody.create(body, json ? JSON : TEXT);
            }
            Request.Builder builder = new Request.Builder().url(toUrl(url, isUrlEncode)).post(requestBody);
            addHeaders(builder, headers);
            return execute(builder.build());
        } catch (RuntimeException e) {
            return failure(e);
        }
    }

    private static HttpUrl toUrl(String url, boolean isUrlEncode) {
        HttpUrl parsed = HttpUrl.parse(url == null ? "" : url.trim());
        if (parsed == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        if (!isUrlEncode) {
            return parsed;
        }
        // Rebuild the query so every name and value is percent-encoded.
        HttpUrl.Builder b = parsed.newBuilder().query(null);
        for (int i = 0; i < parsed.querySize(); i++) {
            b.addQueryParameter(parsed.queryParameterName(i), parsed.queryParameterValue(i));
        }
        return b.build();
    }

    private static void addHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers == null) return;
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                builder.header(e.getKey(), e.getValue());
            }
        }
    }

    private static String headerValue(Map<String, String> headers, String name) {
        if (headers == null) return null;
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (name.equalsIgnoreCase(e.getKey())) return e.getValue();
        }
        return null;
    }

    private static String execute(Request request) {
        try (Response response = client().newCall(request).execute()) {
            JSONObject header = new JSONObject();
            for (String name : response.headers().names()) {
                header.put(name, response.header(name));
            }
            ResponseBody body = response.body();
            JSONObject out = new JSONObject();
            out.put("code", response.code());
            out.put("msg", response.message());
            out.put("header", header);
            out.put("src", body == null ? "" : body.string());
            return out.toString();
        } catch (IOException | JSONException e) {
            return failure(e);
        }
    }

    private static String failure(Exception e) {
        try {
            JSONObject out = new JSONObject();
            out.put("code", -1);
            out.put("msg", String.valueOf(e));
            out.put("header", new JSONObject());
            out.put("src", "");
            return out.toString();
        } catch (JSONException impossible) {
            return "{\"code\":-1,\"msg\":\"\",\"header\":{},\"src\":\"\"}";
        }
    }
}
