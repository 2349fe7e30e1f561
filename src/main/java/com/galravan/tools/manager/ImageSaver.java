package com.galravan.tools.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImageSaver {
    private static ImageSaver instance = new ImageSaver();

    public static ImageSaver getInstance() {
        return instance;
    }

    public static void saveImage(ImageSaver saver, Context context, String filePath) {
        saver.saveToAlbum(context, filePath);
    }

    private void saveToAlbum(Context context, String filePath) {
        if (!StoragePermissionManager.getInstance().hasStoragePermission(context)) {
            ToastUtils.showShort("没有存储权限，请授予存储权限");
            StoragePermissionManager.getInstance().requestStorageAccess(context);
            return;
        }

        String savePath = PathUtils.getExternalDcimPath();
        File savedFile = new File(savePath, "content_" + System.currentTimeMillis() + ".png");

        String toastMessage;
        if (FileUtils.copy(filePath, savedFile.getAbsolutePath())) {
            context.sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savedFile.getAbsolutePath())));
            toastMessage = "图片保存到相册成功";
        } else {
            toastMessage = "图片保存到相册失败";
        }

        ToastUtils.showShort(toastMessage);
    }

    public void downloadImage(Context context, String url) {
        Glide.with(context).downloadOnly().load(url).listener(new RequestListener<File>() {
            @Override
            public boolean onResourceReady(File model, Object o, Target<File> target, DataSource dataSource,
                    boolean isFirstResource) {
                saveImage(ImageSaver.this, context, model.getAbsolutePath());
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                ToastUtils.showShort("图片保存到相册失败");
                return false;
            }
        }).preload();
    }
}
