package com.galravan.tools.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.galravan.tools.utils.HttpClientProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a picture to the app's image host and hands back its direct link:
 * POST https://api.example/api/upload.php, multipart field "file"; the answer is
 * {"code":200,"msg":"…","url":"https://…"} (a link under data.url is accepted too).
 * Used by PictureUrlActivity (图片取直链) and SearchImageActivity (以图搜图).
 */
public final class ImageHostUploader {

    public static final String UPLOAD_URL = "https://api.example/api/upload.php";
    private static final long MAX_BYTES = 10L * 1024 * 1024;

    public interface Callback {
        void onUploaded(String url);

        void onFailed(String message);
    }

    private ImageHostUploader() {
    }

    public static void upload(Context context, Uri uri, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Context app = context.getApplicationContext();
        new Thread(() -> {
            String result = null;
            String error;
            try {
                byte[] bytes = read(app, uri);
                if (bytes == null || bytes.length == 0) {
                    error = "无法读取图片";
                } else if (bytes.length > MAX_BYTES) {
                    error = "图片不能超过10MB";
                } else {
                    String type = app.getContentResolver().getType(uri);
                    if (type == null) type = "image/jpeg";
                    String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                    String name = "image." + (ext == null ? "jpg" : ext);
                    RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("file", name, RequestBody.create(bytes, MediaType.parse(type)))
                            .build();
                    Request request = new Request.Builder().url(UPLOAD_URL).post(body).build();
                    try (Response response = HttpClientProvider.getClient().newCall(request).execute()) {
                        String text = response.body() == null ? "" : response.body().string();
                        result = parseLink(text);
                        error = result == null ? parseMessage(text, "上传失败（" + response.code() + "）") : null;
                    }
                }
            } catch (Exception e) {
                error = "上传失败：" + e.getMessage();
            }
            String finalResult = result;
            String finalError = error;
            main.post(() -> {
                if (finalResult != null) callback.onUploaded(finalResult);
                else callback.onFailed(finalError);
            });
        }).start();
    }

    private static byte[] read(Context context, Uri uri) throws Exception {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[16 * 1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                if (out.size() > MAX_BYTES) break;
            }
            return out.toByteArray();
        }
    }

    static String parseLink(String text) {
        try {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            if (json.has("code") && json.get("code").getAsInt() != 200) return null;
            String url = stringOf(json.get("url"));
            if (url == null && json.has("data") && json.get("data").isJsonObject()) {
                url = stringOf(json.getAsJsonObject("data").get("url"));
            }
            return url != null && url.startsWith("http") ? url : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static String parseMessage(String text, String fallback) {
        try {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            String msg = stringOf(json.get("msg"));
            return msg == null ? fallback : "上传失败：" + msg;
        } catch (Exception e) {
            return fallback;
        }
    }

    private static String stringOf(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
