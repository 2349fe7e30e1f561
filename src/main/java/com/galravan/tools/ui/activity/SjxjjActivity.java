/*
 * Shows an image found through a JSON lookup and lets the user save it. getImage requests the
 * endpoint, parses the whole reply into a map, and gives Glide the map's "data" entry as the image
 * source, which lands in binding.img. initActivity calls getImage at start and on each button1
 * tap. button2 writes the current BitmapDrawable to a file on a worker thread, then has the media
 * scanner index it before a success alert appears.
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

import com.bumptech.glide.Glide;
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
import com.tapadoo.alerter.Alerter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import okhttp3.Call;

public class SjxjjActivity extends BaseActivity<ActivityMjflxBinding> {
    private void getImage() {
        // When DialogUtils.isVpnActive reports true, the method returns before any request and the
        // current image stays.
        if (DialogUtils.isVpnActive(this)) {
            return;
        }
        ((OkHttpRequestBuilder) HttpRequestFactory.getRequestBuilder(context, "https://v2.api-m.com/api/meinvpic"))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed request only closes the dialog; binding.img is left as it was.
                        DialogUtils.dismissCurrentDialog();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // The dialog is closed before parsing, so a body that can't be used still
                        // removes it.
                        DialogUtils.dismissCurrentDialog();
                        // Glide's into() and the binding views need the UI thread, so parsing and
                        // loading are posted there.
                        runOnUiThread(() -> {
                            try {
                                HashMap<String, Object> resMap;
                                Gson gsn = new Gson();
                                // Gson fills the map with String, Double or nested map values,
                                // depending on each JSON value's type.
                                resMap = gsn.fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                Glide
                                        .with(context)
                                        .asBitmap()
                                        .load(String.valueOf(resMap.get("data")))
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(new BitmapImageViewTarget(binding.img) {
                                            @Override
                                            public void setResource(Bitmap resource) {
                                                // A null bitmap is skipped, so the previous image
                                                // stays.
                                                if (resource != null) {
                                                    // beginDelayedTransition records the layout before
                                                    // the swap, so a size change of binding.img
                                                    // animates.
                                                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                                    runOnUiThread(() -> {
                                                        setBitmap(resource);
                                                    });
                                                }
                                            }

                                            private void setBitmap(Bitmap resource) {
                                                binding.img.setImageBitmap(resource);
                                            }
                                        });
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        });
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

        binding.toolbar.setTitle("随机小姐姐");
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
            // With no BitmapDrawable in binding.img, for example a null drawable, the tap does
            // nothing and no dialog opens.
            if (!(binding.img.getDrawable() instanceof BitmapDrawable)) {
                return;
            }
            DialogUtils.showLoadingDialog(context);
            new Thread(() -> {
                // The file goes under "/夸父工具箱/随机小姐姐/" with a name that TimestampFormatter builds
                // from "Image-", an HH-mm-ss time and ".png"; a null path leads only to the dialog
                // being closed.
                String path = DialogUtils.saveBitmap(context, ((BitmapDrawable) binding.img.getDrawable()).getBitmap(), "/夸父工具箱/随机小姐姐/", TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Image-"), ".png"));
                if (path != null) {
                    // The scan callback broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE for the returned
                    // uri, closes the dialog and shows the path in a success alert.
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
