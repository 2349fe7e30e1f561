package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galravan.tools.databinding.DialogTpBinding;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows one image from a web address in a dialog with 取消/保存; 保存 downloads the full image and
 * writes it to the given folder under the app's storage folder, then has the media scanner index it.
 * Used by the wallpaper, avatar and cover screens.
 */
public final class ImagePreviewDialog {

    private ImagePreviewDialog() {
    }

    public static void show(Activity activity, String previewUrl, String saveUrl, String directory) {
        DialogTpBinding b = DialogTpBinding.inflate(LayoutInflater.from(activity));
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).create();
        dialog.setTitle("图片查看");
        dialog.setView(b.getRoot());
        dialog.show();
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = activity.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(params);
        }
        b.button1.setText("取消");
        b.button1.setOnClickListener(v -> dialog.dismiss());
        b.button2.setText("保存");
        b.button2.setOnClickListener(v -> {
            dialog.dismiss();
            save(activity, saveUrl, directory);
        });
        Glide.with(activity).load(previewUrl).dontAnimate().into(b.imageView);
    }

    public static void save(Activity activity, String url, String directory) {
        DialogUtils.showLoadingDialog(activity);
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                new Thread(() -> {
                    String name = "Image-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date()) + ".png";
                    String file = DialogUtils.saveBitmap(activity, resource, directory, name);
                    activity.runOnUiThread(() -> {
                        DialogUtils.dismissCurrentDialog();
                        if (file == null) {
                            ToastUtils2.showDefault("保存失败");
                        } else {
                            MediaScannerConnection.scanFile(activity, new String[]{file}, null, null);
                            ToastUtils2.showDefault("已保存到" + file);
                        }
                    });
                }).start();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.showDefault("图片下载失败");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
