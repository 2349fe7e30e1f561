package com.galravan.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.json.JSONObject;

import java.io.IOException;

import app.util2.ClipboardUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * "获取qrsig" tools: asks a QR-login API for a login QR code, and shows the code (to scan with QQ)
 * together with its qrsig, which can be copied. The answer is JSON, its values either at the top
 * level or under "data": "qrsig", and the picture under "qrcode"/"img"/"image"/"url" (a link, or
 * base64 with or without a "data:image/...;base64," head).
 */
public class QrLoginHelper {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public void start(Context context, String apiUrl) {
        DialogUtils.showLoadingDialog(context);
        CLIENT.newCall(new Request.Builder().url(apiUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MainThreadUtils.post(() -> {
                    DialogUtils.dismissCurrentDialog();
                    ToastUtils2.showDefault("获取失败，失败原因：" + e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                response.close();
                MainThreadUtils.post(() -> {
                    DialogUtils.dismissCurrentDialog();
                    showResult(context, body);
                });
            }
        });
    }

    private void showResult(Context context, String body) {
        String qrsig;
        String image;
        try {
            JSONObject json = new JSONObject(body);
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                data = json;
            }
            qrsig = data.optString("qrsig", "");
            image = firstOf(data, "qrcode", "img", "image", "url");
            if (qrsig.isEmpty() || image.isEmpty()) {
                String msg = json.optString("msg", json.optString("message", ""));
                ToastUtils2.showDefault("获取失败" + (msg.isEmpty() ? "" : "，失败原因：" + msg));
                return;
            }
        } catch (Exception e) {
            ToastUtils2.showDefault("获取失败，失败原因：" + e);
            return;
        }

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = MainThreadUtils.dpToPx(context, 20);
        layout.setPadding(padding, padding, padding, 0);
        ImageView qrView = new ImageView(context);
        int size = MainThreadUtils.dpToPx(context, 200);
        layout.addView(qrView, new LinearLayout.LayoutParams(size, size));
        TextView sigView = new TextView(context);
        sigView.setTextIsSelectable(true);
        sigView.setText("qrsig：" + qrsig);
        layout.addView(sigView);

        if (image.startsWith("http")) {
            Glide.with(context).load(image).into(qrView);
        } else {
            String base64 = image.contains(",") ? image.substring(image.indexOf(',') + 1) : image;
            try {
                byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                qrView.setImageBitmap(bitmap);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        final String sig = qrsig;
        new MaterialAlertDialogBuilder(context)
                .setTitle("请使用QQ扫码登录")
                .setView(layout)
                .setPositiveButton("复制qrsig", (dialog, which) -> {
                    ClipboardUtils.copyText(context, sig);
                    ToastUtils2.showDefault("已复制");
                })
                .setNegativeButton("关闭", null)
                .show();
    }

    private static String firstOf(JSONObject json, String... keys) {
        for (String key : keys) {
            String value = json.optString(key, "");
            if (!value.isEmpty()) {
                return value;
            }
        }
        return "";
    }
}
