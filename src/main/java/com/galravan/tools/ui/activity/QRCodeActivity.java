package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.galravan.tools.utils.QrCodeUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;

/**
 * 二维码生成: turns the entered text or link into a QR code (QrCodeUtils, error correction H),
 * with a chosen foreground / background colour and an optional logo picture in the middle, and
 * saves it as PNG.
 */
public class QRCodeActivity extends AppCompatActivity {

    static final int SIZE = 800;

    private EditText content;
    private EditText colorFront;
    private EditText colorBack;
    private ImageView img;
    private Bitmap logo;
    private Bitmap result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        Toolbar toolbar = findViewById(R.id.toolbar);
        content = findViewById(R.id.content);
        colorFront = findViewById(R.id.color_front);
        colorBack = findViewById(R.id.color_back);
        img = findViewById(R.id.img);
        MaterialButton button1 = findViewById(R.id.button1);
        MaterialButton button2 = findViewById(R.id.button2);
        MaterialButton button3 = findViewById(R.id.button3);
        PictureToolKit.setupBar(this, toolbar, "二维码生成");

        button1.setOnClickListener(v -> generate());
        button2.setOnClickListener(v -> PictureToolKit.pick(this, "image/*", PictureToolKit.REQ_CD_IMAGE));
        button2.setOnLongClickListener(v -> {
            logo = null;
            ToastUtils2.showDefault("已移除中间图片");
            return true;
        });
        button3.setOnClickListener(v -> {
            if (result == null) {
                ToastUtils2.showDefault("请先生成二维码");
                return;
            }
            PictureToolKit.save(this, result, "二维码");
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PictureToolKit.REQ_CD_IMAGE || resultCode != RESULT_OK) {
            return;
        }
        Bitmap bitmap = PictureToolKit.pickedBitmap(this, data, 512);
        if (bitmap != null) {
            logo = bitmap;
            ToastUtils2.showDefault("已添加中间图片");
            if (result != null) {
                generate();
            }
        }
    }

    void generate() {
        String text = content.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils2.showDefault("请输入二维码内容");
            return;
        }
        String front = colorOr(colorFront, "#000000");
        String back = colorOr(colorBack, "#FFFFFF");
        try {
            Color.parseColor(front);
            Color.parseColor(back);
        } catch (IllegalArgumentException e) {
            ToastUtils2.showDefault("颜色格式错误，请输入如 #000000 的颜色值");
            return;
        }
        Bitmap bitmap = QrCodeUtils.createQrCode(text, SIZE, SIZE, front, back, logo);
        if (bitmap == null) {
            ToastUtils2.showDefault("二维码生成失败，内容可能过长");
            return;
        }
        result = bitmap;
        img.setVisibility(View.VISIBLE);
        img.setImageBitmap(bitmap);
    }

    private static String colorOr(EditText edit, String fallback) {
        String value = edit.getText().toString().trim();
        if (value.isEmpty()) {
            return fallback;
        }
        return value.startsWith("#") ? value : "#" + value;
    }
}
