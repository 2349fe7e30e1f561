package com.galravan.tools.helper;

import android.content.Context;
import android.util.Base64;

import com.galravan.tools.ui.activity.OrcResultActivity;
import com.galravan.tools.utils.HttpClientProvider;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.lxj.xpopup.impl.LoadingPopupView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OCR识别: sends the chosen picture to the Baidu AI demo OCR service (general text, type
 * "commontext"), joins the recognised lines and shows them with the picture in OrcResultActivity.
 * The loading popup passed in is dismissed when the answer (or an error) arrives.
 */
public final class OcrHelper {

    static final String OCR_URL = "https://cloud.baidu.com/aidemo";

    private OcrHelper() {
    }

    public static void startOcr(Context context, LoadingPopupView popupView, String filePath) {
        new Thread(() -> {
            String text = null;
            String error = null;
            try {
                text = recognize(filePath);
            } catch (Exception e) {
                error = e.getMessage() == null ? e.toString() : e.getMessage();
            }
            final String result = text;
            final String failure = error;
            MainThreadUtils.post(() -> {
                if (popupView != null && popupView.isShow()) {
                    popupView.dismiss();
                }
                if (failure != null) {
                    ToastUtils2.showDefault("识别失败：" + failure);
                } else if (result.trim().isEmpty()) {
                    ToastUtils2.showDefault("未识别到文字");
                } else {
                    OrcResultActivity.start(context, filePath, result);
                }
            });
        }).start();
    }

    /** Posts the picture and returns the recognised lines, one per line. */
    static String recognize(String filePath) throws Exception {
        byte[] bytes = readFile(filePath);
        FormBody body = new FormBody.Builder()
                .add("type", "commontext")
                .add("image", "data:image/png;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP))
                .build();
        Request request = new Request.Builder()
                .url(OCR_URL)
                .header("Referer", "https://ai.baidu.com/tech/ocr/general")
                .post(body)
                .build();
        try (Response response = HttpClientProvider.getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return parse(response.body().string());
        }
    }

    /**
     * Reads {"errno":0,"msg":"success","data":{"words_result":[{"words":"..."},...]}}; a data
     * object that holds "result" instead is accepted too (its text, or its lines' "words").
     */
    static String parse(String json) throws Exception {
        JSONObject root = new JSONObject(json);
        if (root.optInt("errno", -1) != 0 && !"success".equals(root.optString("msg"))) {
            throw new IOException(root.optString("msg", "识别失败"));
        }
        JSONObject data = root.getJSONObject("data");
        JSONArray lines = data.optJSONArray("words_result");
        if (lines == null) {
            lines = data.optJSONArray("result");
        }
        if (lines == null) {
            return data.optString("result", "");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.length(); i++) {
            Object item = lines.get(i);
            String words = item instanceof JSONObject ? ((JSONObject) item).optString("words") : String.valueOf(item);
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(words);
        }
        return sb.toString();
    }

    private static byte[] readFile(String filePath) throws IOException {
        File file = new File(filePath);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        }
        return bytes;
    }
}
