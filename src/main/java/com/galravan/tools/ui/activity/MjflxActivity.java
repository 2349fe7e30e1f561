/*
 * Shows a random image from a JSON web API and lets the user reload it or save it as a PNG.
 * getImage fetches the JSON, reads its imgurl entry and has Glide decode that URL into a bitmap
 * shown in binding.img with an animated transition. initActivity styles the bars and toolbar,
 * loads the first image at once and wires button1 to reload it. button2 saves whatever bitmap
 * binding.img currently holds.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.zhy.http.okhttp.builder.GetBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityMjflxBinding;
import com.galravan.tools.helper.HttpRequestFactory;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.utils.DialogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class MjflxActivity extends BaseActivity<ActivityMjflxBinding> {

    /**
     * No request is made while DialogUtils.isVpnActive reports true; otherwise each call starts
     * its own asynchronous GET.
     */
    private void getImage() {
        if (DialogUtils.isVpnActive(MjflxActivity.this)) {
            return;
        }
        GetBuilder getRequestBuilder = HttpRequestFactory.getRequestBuilder(
                context,
                "https://api.uomg.com/api/rand.img3?sort=%E8%83%96%E6%AC%A1%E7%8C%AB&format=json"
        );
        getRequestBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed request only closes the current dialog, and the image already shown is
                // kept.
                DialogUtils.dismissCurrentDialog();
            }

            private void loadImage(HashMap map) {
                // Both Glide caches are skipped, so every load downloads and decodes the image
                // afresh instead of reusing an earlier result.
                com.bumptech.glide.Glide.with(context)
                        .asBitmap()
                                .load(map.get("imgurl"))
                                .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .into(new BitmapImageViewTarget(binding.img) {
                    private void setBitmap(Bitmap bitmap) {
                        binding.img.setImageBitmap(bitmap);
                    }

                    // A null bitmap is ignored so the current image stays. The transition is begun
                    // before the bitmap is set so that the resulting layout change is animated.
                    @Override
                    public void setResource(Bitmap bitmap) {
                        if (bitmap != null) {
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            runOnUiThread(() -> setBitmap(bitmap));
                        }
                    }
                });
            }

            @Override
            public void onResponse(String s, int i) {
                DialogUtils.dismissCurrentDialog();
                try {
                    // Only the imgurl entry of the parsed JSON object is used. A body that is not
                    // valid JSON throws JsonSyntaxException, which is printed and leaves the
                    // current image in place.
                    HashMap map = new Gson().fromJson(s, new TypeToken<HashMap<String, Object>>() {}.getType());
                    runOnUiThread(() -> loadImage(map));
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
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

        binding.toolbar.setTitle("买家福利秀");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        getImage();

        binding.button1.setOnClickListener(v -> getImage());

        binding.button2.setOnClickListener(v -> {
            // Only a BitmapDrawable exposes a bitmap that can be written out, so the press is
            // ignored when the view holds any other drawable or none.
            if (!(binding.img.getDrawable() instanceof BitmapDrawable)) {
                return;
            }
            DialogUtils.showLoadingDialog(context);
            // The file is written off the UI thread while the loading dialog is showing.
            new Thread(() -> {
                String filepath = DialogUtils.saveBitmap(
                        context,
                        ((BitmapDrawable) binding.img.getDrawable()).getBitmap(),
                        "/夸父工具箱/买家福利秀/",
                        TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Image-"), ".png")
                );
                // A null path means nothing was saved, and only the dialog is closed. Otherwise
                // the dialog is closed and the path reported only after the media scanner's
                // callback has run and the scan broadcast has been sent.
                if (filepath != null) {
                    MediaScannerConnection.scanFile(context, new String[]{filepath}, null, (s, uri) -> {
                        Intent intent = ViewIntentFactory.createViewIntent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                uri
                        );
                        context.sendBroadcast(intent);
                        DialogUtils.dismissCurrentDialog();
                        com.tapadoo.alerter.Alerter.create((Activity) context)
                                .setTitle(R.string.保存成功)
                                .setText(getString(R.string.已保存到) + filepath)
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
