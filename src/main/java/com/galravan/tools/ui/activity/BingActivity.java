/*
 * Shows a list of recent Bing daily images and lets the user view one at full size and save it to
 * storage. initActivity styles the bars and toolbar and then, only when no VPN is active, requests
 * JSON from the API and turns its "result" array into listmap, which feeds a BingAdapter. Tapping
 * an item opens a dialog that loads the entry's url; its save button downloads the bitmap with
 * Glide, writes it to a file on a background thread, has the media scanner index it and then shows
 * a success banner. A request error, a load failure or a failed write only closes the loading
 * dialog.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.Target;
import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ActivityWallpaperOneBinding;
import com.galravan.tools.databinding.DialogTpBinding;
import com.galravan.tools.helper.HttpRequestFactory;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.ui.adapter.BingAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tapadoo.alerter.Alerter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;


import okhttp3.Call;

public class BingActivity extends BaseActivity<ActivityWallpaperOneBinding> {
    /**
     * Holds the whole decoded response and is replaced on each successful response.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * One map per entry of the response's "result" array; this is the list handed to the adapter.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar
                .with(this).titleBar(binding.toolbar).statusBarColor(android.R.color.transparent).navigationBarColor(R.color.white).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("Bing每日一图");
        binding.ctl.setSubtitle("最近七天必应每日一图");
        binding.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        // Lets the list keep up to 999 off-screen item views instead of rebinding them as they
        // scroll back in.
        binding.rv.setItemViewCacheSize(999);
        // When isVpnActive returns true no request is made and the list stays empty.
        if (!DialogUtils.isVpnActive(this)) {
            HttpRequestFactory.getRequestBuilder(context, "https://api.oioweb.cn/api/bing").build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request only closes the loading dialog; the list stays empty and no
                    // message is shown.
                    DialogUtils.dismissCurrentDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    try {
                        // Gson gives the nested "result" value back as a generic object, so it is
                        // written back to JSON and parsed a second time to get a list of maps.
                        BingActivity.this.map = (HashMap) new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        BingActivity.this.listmap = (ArrayList) new Gson().fromJson(new Gson().toJson(BingActivity.this.map.get("result")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        // Started before the adapter is attached so that the list's first
                        // appearance is animated.
                        TransitionManager
                                .beginDelayedTransition(binding.rv,
                                        new AutoTransition());
                        BingAdapter adapter = new BingAdapter(BingActivity.this.listmap);
                        // The listener receives the tapped entry's map, whose "url" the dialog
                        // loads.
                        adapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<HashMap>) (view, map, position) -> {
                            showImageDialog(view, map, position);
                        });
                        binding.rv.setLayoutManager(new LinearLayoutManager(context));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                // Builds a viewer dialog for one entry: a cancel button that closes it and a save
                // button that closes it and downloads the image.
                private void showImageDialog(final View view, final HashMap map, int position) {
                    DialogTpBinding tpBinding =
                            DialogTpBinding.inflate(LayoutInflater.from(context));
                    final AlertDialog dialog = new MaterialAlertDialogBuilder(context).create();
                    dialog.setTitle("图片查看");
                    dialog.setView(tpBinding.getRoot());
                    dialog.show();
                    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                    // Width is nine tenths of the screen, divided first in integers: a 1080-pixel
                    // screen gives 1080 / 10 = 108, times 9 = 972 pixels.
                    layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
                    dialog.getWindow().setAttributes(layoutParams);
                    tpBinding.button1.setText("取消");
                    tpBinding.button1.setOnClickListener(v -> {
                        dismissDialog(dialog, v);
                    });
                    tpBinding.button2.setText("保存");
                    tpBinding.button2.setOnClickListener(v -> {
                        saveImage(dialog, map, v);
                    });
                    // The url is loaded at its original size, without animation and at immediate
                    // priority, into the dialog's image view.
                    ImageLoader2.prepare(true, Glide.with(context).load(map.get("url"))
                            .dontAnimate().override(Target.SIZE_ORIGINAL)
                            .priority(com.bumptech.glide.Priority.IMMEDIATE))
                            .into(tpBinding.imageView);
                }

                private void dismissDialog(AlertDialog dialog, View v) {
                    dialog.dismiss();
                }

                // Closes the viewer, shows a loading dialog and then asks Glide for the image as a
                // bitmap; the target below writes it out when it arrives.
                private void saveImage(AlertDialog dialog, HashMap map, View view) {
                    dialog.dismiss();
                    try {
                        DialogUtils.showLoadingDialog(context);
                        Glide.with(context).asBitmap().load(String.valueOf(map.get("url"))).into(new SimpleTarget<Bitmap>() {

                            // Builds a scan-file intent for the uri the media scanner returned and
                            // shows a banner whose text ends with the saved path.
                            private void showSaveSuccess(View view, String path, String scannedPath, Uri uri) {
                                final Intent scanFileIntent =
                                        ViewIntentFactory.createViewIntent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                                uri);
                                Alerter.create(ActivityUtils.resolveActivity((Activity) view.getContext(),
                                                scanFileIntent, view))
                                        .setTitle(R.string.保存成功)
                                        .setText(BingActivity.this.getString(R.string.已保存到) + path)
                                        .setBackgroundColorInt(BingActivity.this.getResources().getColor(R.color.success)).show();
                            }

                            private void saveImageToGallery(View view, Bitmap bitmap) {
                                // The file name is built from the prefix "Image-", the HH-mm-ss
                                // time pattern and the ".png" suffix.
                                String append = TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Image-"), ".png");
                                String saveBitmap = DialogUtils.saveBitmap(view.getContext(), bitmap,
                                        "/夸父工具箱/Bing每日一图/", append);
                                // A null path means the bitmap was not written; then only the
                                // loading dialog is closed and no message is shown.
                                if (saveBitmap != null) {
                                    // Register the saved file with the media store so it shows up in the gallery
                                    MediaScannerConnection.scanFile((Activity) view.getContext(),
                                            new String[]{saveBitmap}, null, (s, uri) -> {
                                                showSaveSuccess(view, saveBitmap, s, uri);
                                            });
                                } else {
                                    DialogUtils.dismissCurrentDialog();
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A failed download only closes the loading dialog.
                                DialogUtils.dismissCurrentDialog();
                            }

                            @Override
                            public void onResourceReady(@NonNull final Bitmap resource,
                                                        @Nullable Transition<? super Bitmap> transition) {
                                // Write the file off the main thread
                                new Thread(() -> {
                                    // The file is written on a new thread, and the scanner
                                    // callback then leads to the success banner.
                                    saveImageToGallery(view, resource);
                                }).start();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
