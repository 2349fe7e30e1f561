/*
 * Shows a random image loaded straight from an image URL and lets the user save it. getImage opens
 * the loading dialog and has Glide fetch the URL into binding.img, closing the dialog when a
 * bitmap arrives or the load fails. initActivity runs getImage at start and again on each button1
 * tap. button2 saves the current BitmapDrawable on a worker thread and has the media scanner index
 * the file before a success alert appears.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityMjflxBinding;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.utils.DialogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;

import java.text.SimpleDateFormat;
import java.util.Objects;

public class SjskActivity extends BaseActivity<ActivityMjflxBinding> {
    private void getImage() {
        // The URL answers with image data itself, so Glide makes the only request and no JSON is
        // parsed.
        DialogUtils.showLoadingDialog(context);
        Glide
                .with(context)
                .asBitmap()
                .load("https://api.pearktrue.cn/api/beautifulgirl/?type=image")
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new BitmapImageViewTarget(binding.img) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // A null bitmap leaves binding.img unchanged.
                        if (resource != null) {
                            DialogUtils.dismissCurrentDialog();
                            // The transition captures the layout before the new bitmap is set, so
                            // any size change animates.
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            runOnUiThread(() -> {
                                setBitmap(resource);
                            });
                        }
                    }

                    private void setBitmap(Bitmap resource) {
                        binding.img.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // super.onLoadFailed puts errorDrawable into binding.img, and it is null
                        // here since no error image is requested; a failed load therefore clears
                        // the old image, and button2 then finds nothing to save.
                        super.onLoadFailed(errorDrawable);
                        DialogUtils.dismissCurrentDialog();
                    }
                });
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        binding.toolbar.setTitle("随机三坑少女");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        // Loads the first image as soon as the screen opens.
        getImage();
        binding.button1.setOnClickListener(v -> getImage());

        binding.button2.setOnClickListener(v -> {
            // The dialog opens before the drawable is checked, so the branch for a null path must
            // close it as well.
            DialogUtils.showLoadingDialog(context);
            new Thread(() -> {
                // Runs off the main thread and saves only a BitmapDrawable in binding.img. The
                // HH-mm-ss pattern turns 14:05:09 into "14-05-09".
                Drawable drawable = binding.img.getDrawable();
                String path = drawable instanceof BitmapDrawable ? DialogUtils.saveBitmap(context, ((BitmapDrawable) drawable).getBitmap(), "/夸父工具箱/随机三坑少女/", TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Image-"), ".png")) : null;
                if (path != null) {
                    // After the scan, the callback broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE for
                    // the returned uri, closes the dialog and shows the saved path in a success
                    // alert.
                    MediaScannerConnection.scanFile(context,
                            new String[]{path}, null,
                            (s, uri) -> {
                                Intent intent = ViewIntentFactory.createViewIntent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                                context.sendBroadcast(intent);
                                DialogUtils.dismissCurrentDialog();
                                Alerter.create((Activity) context)
                                        .setTitle(R.string.保存成功)
                                        .setText(getString(R.string.已保存到) + path)
                                        .setBackgroundColorInt(getResources().getColor(R.color.success))
                                        .show();
                            });
                } else {
                    DialogUtils.dismissCurrentDialog();
                }
            }).start();
        });
    }
}
