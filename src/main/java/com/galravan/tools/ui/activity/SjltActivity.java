/*
 * Shows one image found through a JSON lookup and lets the user save it to storage. getImage asks
 * the endpoint for a reply, reads its "data" string and hands it to Glide, which places the
 * decoded bitmap in binding.img. initActivity calls getImage once at start and again on each
 * button1 tap. button2 reads whatever BitmapDrawable binding.img holds, writes it to a file on a
 * worker thread and has the media scanner index that file before a success alert appears.
 * binding.img is the only state the fetch path and the save path share.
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Objects;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import okhttp3.Call;

/**
 * binding and context are not declared here, so they come from BaseActivity; the layout type
 * ActivityMjflxBinding supplies toolbar, img, button1 and button2.
 */
public class SjltActivity extends BaseActivity<ActivityMjflxBinding> {
    private void getImage() {
        // When DialogUtils.isVpnActive reports true, no request is made and binding.img keeps its
        // current image.
        if (DialogUtils.isVpnActive(this)) {
            return;
        }
        ((OkHttpRequestBuilder) HttpRequestFactory.getRequestBuilder(context, "https://api.yujn.cn/api/long.php?type=json"))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A network failure only closes the dialog; nothing is retried and the
                        // shown image stays.
                        DialogUtils.dismissCurrentDialog();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // The dialog is closed before parsing, so it goes away even when the body
                        // turns out to be unusable.
                        DialogUtils.dismissCurrentDialog();
                        // Parsing and the Glide call are posted to the UI thread because Glide's
                        // into() and the binding views must be used there.
                        runOnUiThread(() -> {
                            // The NullPointerException case covers a body without a "data" key,
                            // because JsonObject.get returns null for it; IllegalStateException and
                            // UnsupportedOperationException a body that is no JSON object or a
                            // "data" that is no string. Each failure leaves the previous image in
                            // place.
                            try {
                                JsonParser jsonParser = new JsonParser();
                                JsonElement jsonElement = jsonParser.parse(response);
                                JsonObject jsonObject = jsonElement.getAsJsonObject();
                                // For a body {"data": "x.png"}, data becomes "x.png", which Glide
                                // then loads as the image source.
                                String data = jsonObject.get("data").getAsString();

                                // Memory and disk caching are both off, so a repeated source is
                                // downloaded again instead of being served from a cache.
                                Glide
                                        .with(context)
                                        .asBitmap()
                                        .load(data)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(new BitmapImageViewTarget(binding.img) {
                                            @Override
                                            public void setResource(Bitmap resource) {
                                                // A null bitmap is ignored and the previous image
                                                // stays.
                                                if (resource != null) {
                                                    // The transition records the layout before the
                                                    // bitmap is swapped in, so a change in binding.img's
                                                    // size animates.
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
                            } catch (JsonSyntaxException | NullPointerException | IllegalStateException | UnsupportedOperationException e) {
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

        binding.toolbar.setTitle("随机龙图");
        setSupportActionBar(binding.toolbar);
        // requireNonNull throws if setSupportActionBar left no action bar; the next, unchecked
        // getSupportActionBar call relies on this check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        // Loads the first image as soon as the screen opens.
        getImage();
        binding.button1.setOnClickListener(v -> getImage());

        binding.button2.setOnClickListener(v -> {
            // Nothing is saved, and no dialog opens, while binding.img holds no BitmapDrawable,
            // for example when getDrawable returns null.
            if (!(binding.img.getDrawable() instanceof BitmapDrawable)) {
                return;
            }
            DialogUtils.showLoadingDialog(context);
            new Thread(() -> {
                // The bitmap is written under "/夸父工具箱/随机龙图/" with a name that TimestampFormatter
                // builds from the "Image-" prefix, an HH-mm-ss time and ".png"; a null path means
                // the save failed, and then only the dialog is closed.
                String path = DialogUtils.saveBitmap(context, ((BitmapDrawable) binding.img.getDrawable()).getBitmap(), "/夸父工具箱/随机龙图/", TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Image-"), ".png"));
                if (path != null) {
                    // After the scan, the callback broadcasts an ACTION_MEDIA_SCANNER_SCAN_FILE
                    // intent for the returned uri, closes the dialog and shows the saved path in a
                    // success alert.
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
