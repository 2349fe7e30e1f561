/*
 * Shows a two-column grid of avatar images for one category, fetched from a remote JSON endpoint
 * 30 items at a time, and lets the user preview an image in a dialog and save it to device
 * storage. initActivity sets up the system bars and toolbar, then requests the first page only
 * when DialogUtils.isVpnActive returns false. Pull-to-refresh repeats that request and installs a
 * new adapter, while pull-up fetches the next page, appends it to listmap and notifies the adapter
 * already on the RecyclerView. The fields map, listmap, listmap1 and ye are shared by all three
 * request callbacks. Saving runs as a chain: Glide bitmap load, a file write on a new thread, a
 * media scan, then a success banner.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityAvatarTwoBinding;
import com.galravan.tools.databinding.DialogTpBinding;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.ui.adapter.AvatarTwoAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

/**
 * Every request, parse and dialog lives inside initActivity's listeners; the class keeps only the
 * paging state and the parsed data between callbacks.
 */
public class AvatarTwoActivity extends BaseActivity<ActivityAvatarTwoBinding> {

    /**
     * Scratch map reused at each parse step; it first holds the whole response object, then is
     * overwritten with the object under "res".
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * Items currently shown in the grid. The first load and each refresh replace this list, and
     * load-more appends to it and uses its new size to work out the inserted range.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Holds only the most recent page from load-more, so its size is the count of items inserted
     * into the adapter.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    /**
     * Skip offset sent in the request URL; it steps by the page limit of 30, so the requests go
     * skip=0, 30, 60 and so on. Refresh resets it to 0.
     */
    private int ye = 0;
    /**
     * Sent as the order query parameter on every request; the shown code never reassigns it.
     */
    private String sort = "hot";

    /**
     * Called by the base activity to set up the screen; all three loading paths are wired up here,
     * in order: first load, then refresh, then load-more.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Configures the status and navigation bar colours, fits content below the system bars and
        // follows dark mode.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true).init();
        // The toolbar title is the "bt" string extra from the launching intent; the "id" extra
        // supplies the category id in every request URL.
        binding.toolbar.setTitle(getIntent().getStringExtra("bt"));
        setSupportActionBar(binding.toolbar);
        // requireNonNull throws if the theme provides no action bar, which stops setup before any
        // request is sent.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The toolbar's up arrow behaves like the back key.
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // The first page is requested only when isVpnActive is false; otherwise no request is sent
        // and the grid stays empty until a refresh succeeds.
        if (!DialogUtils.isVpnActive(this)) {
            // 显示加载对话框
            DialogUtils.showLoadingDialog(context);

            // 使用 OkHttp 发起 GET 请求
            OkHttpUtils.get()
                    .url("http://service.aibizhi.adesk.com/v1/avatar/avatar?cid=" + getIntent().getStringExtra("id") + "&limit=30&adult=false&skip=" + ye + "&order=" + sort)
                    .addHeader("Host", "service.aibizhi.adesk.com")
                    .addHeader("User-Agent", "picasso,285,nearme")
                    .build()
                    .execute(new StringCallback() {
                        // On a network failure the loading dialog is dismissed and the grid stays
                        // as it was.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // 在出错时关闭对话框
                            DialogUtils.dismissCurrentDialog();
                        }

                        // The response string is parsed in three steps, not straight into a typed
                        // model.
                        @Override
                        @SuppressLint("SimpleDateFormat")
                        public void onResponse(String response, int id) {
                            // The loading dialog is dismissed before parsing, so a parse failure
                            // still closes it.
                            DialogUtils.dismissCurrentDialog();
                            // Gson turns the untyped value under "res" back into a map by
                            // serialising it to JSON and parsing again; the same round trip turns
                            // "avatar" into a list of maps. If "res" is absent, Gson reads the
                            // JSON text null back as null, so the next get throws
                            // NullPointerException, which the catch below handles.
                            try {
                                // 解析 JSON 响应
                                map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // Gson parses into plain maps and lists here, so numbers inside
                                // each item become Double and every key is read by string name.
                                map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // If "avatar" is missing, listmap becomes null and listmap.size()
                                // below throws NullPointerException, which is caught and leaves
                                // the grid unchanged.
                                listmap = new Gson().fromJson(new Gson().toJson(map.get("avatar")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());

                                // 设置 RecyclerView 的缓存大小
                                binding.rv.setItemViewCacheSize(listmap.size());
                                // 应用过渡动画
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                                // 设置适配器
                                AvatarTwoAdapter adapter = new AvatarTwoAdapter(listmap);
                                // Each grid tap opens the preview dialog for that item's map; the
                                // adapter supplies the view and position, but showImage only uses
                                // the map.
                                adapter.setOnItemClickListener((view, itemHashMap, position) -> {
                                    showImage(view, itemHashMap, position);
                                });
                                // Two columns; the layout manager and adapter are set after the
                                // transition has begun, so the first fill of the grid is animated.
                                binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                                binding.rv.setAdapter(adapter);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                // Malformed JSON or a missing field only prints the stack trace;
                                // the user sees no message.
                                e.printStackTrace();
                            }
                        }

                        // 显示图片对话框
                        private void showImage(View view, HashMap itemHashMap, int position) {
                            // The preview dialog is built from the DialogTpBinding layout: one
                            // image view and two buttons.
                            DialogTpBinding b = DialogTpBinding.inflate(LayoutInflater.from(context));
                            AlertDialog dialog = new MaterialAlertDialogBuilder(context).create();
                            dialog.setTitle("图片查看");
                            dialog.setView(b.getRoot());
                            // The window attributes are changed after show(), once the dialog's
                            // window has been set up, so the custom width is applied on top of it.
                            dialog.show();
                            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                            // Width is nine tenths of the screen, computed with integer division
                            // first: 1080 px gives 1080/10 = 108, times 9 = 972 px; 1085 px also
                            // gives 972, because the remainder is dropped.
                            params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                            dialog.getWindow().setAttributes(params);

                            // The buttons are "Cancel" (just closes the dialog) and "Save" (closes
                            // it and starts saving the same item).
                            b.button1.setText("取消");
                            b.button1.setOnClickListener(v -> dialog.dismiss());
                            b.button2.setText("保存");
                            // The save handler gets the dialog so it can close it, and gets the
                            // clicked view so its context is available after the dialog is gone.
                            b.button2.setOnClickListener(v -> saveImage(dialog, itemHashMap, v));

                            // The preview loads the item's "thumb" value at its original size with
                            // immediate priority and no fade animation.
                            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                                    .load(itemHashMap.get("thumb")).dontAnimate()
                                    .override(Target.SIZE_ORIGINAL)
                                    .priority(Priority.IMMEDIATE);

                            // ImageLoader2.configure receives true and the request, and the
                            // request it returns is loaded into the dialog's image view.
                            ImageLoader2.configure(true, requestBuilder).into(b.imageView);
                        }

                        // 保存图片到相册
                        private void saveImage(AlertDialog dialog, HashMap itemHashMap, View v) {
                            // The preview is closed before the download starts, so only the
                            // loading dialog stays on screen while saving.
                            dialog.dismiss();
                            try {
                                // The loading dialog shown here is closed on load failure or when
                                // no file path comes back; the success path below dismisses
                                // nothing in this code.
                                DialogUtils.showLoadingDialog(context);
                                // The "thumb" URL is downloaded again, this time as a Bitmap so it
                                // can be written to a file; a missing key becomes the text "null"
                                // through String.valueOf.
                                Glide.with(context)
                                        .asBitmap()
                                        .load(String.valueOf(itemHashMap.get("thumb")))
                                        .into(new SimpleTarget<Bitmap>() {
                                            // A failed download only closes the loading dialog;
                                            // nothing is written and no message is shown.
                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                DialogUtils.dismissCurrentDialog();
                                            }

                                            // Glide delivers the bitmap on the main thread, so the
                                            // file write is moved to a new thread to keep the UI
                                            // responsive.
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                new Thread(() -> saveBitmapAndScan(v, resource)).start();
                                            }

                                            // The file name is built by TimestampFormatter from
                                            // the prefix "Image-", an hour-minute-second pattern
                                            // and the ".png" suffix, and goes in the fixed
                                            // subfolder passed to saveBitmap.
                                            private void saveBitmapAndScan(View v, Bitmap resource) {
                                                String filePath = DialogUtils.saveBitmap(
                                                        v.getContext(),
                                                        resource,
                                                        "/夸父工具箱/头像大全/",
                                                        TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Image-"), ".png")
                                                );
                                                // A null path means nothing was written; then only
                                                // the loading dialog is closed.
                                                if (filePath != null) {
                                                    // Scanning the saved path makes the new file visible
                                                    // to gallery apps; the callback receives the scanned
                                                    // path and its content uri and only then shows the
                                                    // success banner.
                                                    MediaScannerConnection.scanFile(
                                                            (Activity) v.getContext(),
                                                            new String[]{filePath},
                                                            null,
                                                            (path, uri) -> showSaveResult(v, filePath, path, uri));
                                                } else {
                                                    DialogUtils.dismissCurrentDialog();
                                                }
                                            }

                                            // Builds a scanner intent around the scanned uri; the
                                            // activity that ActivityUtils.resolveActivity returns
                                            // for it hosts the green banner, which reads "saved
                                            // to" plus the path that saveBitmap returned.
                                            private void showSaveResult(View v, String filePath, String path, Uri uri) {
                                                Intent intent = ViewIntentFactory.createViewIntent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                                                Alerter.create(ActivityUtils.resolveActivity((Activity) v.getContext(), intent, v))
                                                        .setTitle(R.string.保存成功)
                                                        .setText(getString(R.string.已保存到) + filePath)
                                                        .setBackgroundColorInt(getResources().getColor(R.color.success))
                                                        .show();
                                            }
                                        });
                            } catch (Exception e) {
                                // An exception thrown while starting the download or showing the
                                // loading dialog is only printed.
                                e.printStackTrace();
                            }
                        }
                    });
        }

        // 设置下拉刷新监听器，重新获取数据并更新RecyclerView
        binding.srl.setOnRefreshListener(refreshLayout -> {
            // Refresh checks isVpnActive again on each pull; when it is true no request is sent
            // and the shown code does not call finishRefresh.
            if (!DialogUtils.isVpnActive(this)) {
                // Resetting the offset before the request makes refresh always fetch the first
                // page, whatever load-more has reached.
                ye = 0;
                OkHttpUtils.get()
                        .url("http://service.aibizhi.adesk.com/v1/avatar/avatar?cid=" + getIntent().getStringExtra("id") + "&limit=30&adult=false&skip=" + ye + "&order=" + sort)
                        .addHeader("Host", "service.aibizhi.adesk.com")
                        .addHeader("User-Agent", "picasso,285,nearme")
                        .build()
                        .execute(new StringCallback() {
                            // A failed refresh stops the header with a failure state and keeps the
                            // current list and adapter.
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                binding.srl.finishRefresh(false);
                            }

                            // Same request and parse as the first load, but the result replaces
                            // listmap and a new adapter is installed instead of updating the old
                            // one.
                            @SuppressLint("SimpleDateFormat")
                            @Override
                            public void onResponse(String response, int id) {
                                // The refresh header is stopped as successful as soon as any
                                // response arrives, before the body is parsed.
                                binding.srl.finishRefresh(true);
                                // The same three-step parse as the first load, with the same
                                // NullPointerException path when "res" or "avatar" is missing.
                                try {
                                    // 解析JSON响应并更新数据源
                                    map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    listmap = new Gson().fromJson(new Gson().toJson(map.get("avatar")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());
                                    // 设置RecyclerView
                                    binding.rv.setItemViewCacheSize(listmap.size());
                                    // 设置过渡动画
                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                    // 创建适配器并设置给RecyclerView
                                    AvatarTwoAdapter myAdapter = new AvatarTwoAdapter(listmap);
                                    // This listener repeats the preview and save flow of showImage
                                    // and saveImage inline, with the same dialog width, buttons
                                    // and save chain.
                                    myAdapter.setOnItemClickListener((view, itemHashMap, position) -> {
                                        // 显示图片对话框
                                        DialogTpBinding b = DialogTpBinding.inflate(LayoutInflater.from(context));
                                        // Build the preview dialog from a fresh DialogTpBinding
                                        // for each tap.
                                        AlertDialog dialog = new MaterialAlertDialogBuilder(context).create();
                                        dialog.setTitle("图片查看");
                                        dialog.setView(b.getRoot());
                                        dialog.show();
                                        // As in showImage, the width is set after show(): nine
                                        // tenths of the screen, integer-divided first.
                                        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                                        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                                        dialog.getWindow().setAttributes(layoutParams);
                                        b.button1.setText("取消");
                                        b.button1.setOnClickListener(v -> dialog.dismiss());
                                        b.button2.setText("保存");
                                        // Save closes the preview, shows the loading dialog and
                                        // downloads the "thumb" bitmap.
                                        b.button2.setOnClickListener(v -> {
                                            dialog.dismiss();
                                            try {
                                                DialogUtils.showLoadingDialog(context);
                                                // 异步保存图片到相应目录
                                                Glide.with(context)
                                                        .asBitmap()
                                                        .load(String.valueOf(itemHashMap.get("thumb")))
                                                        .into(new SimpleTarget<Bitmap>() {
                                                            // A failed download only closes the loading dialog.
                                                            @Override
                                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                                DialogUtils.dismissCurrentDialog();
                                                            }

                                                            // The bitmap arrives on the main thread; the write
                                                            // runs on a new thread.
                                                            @Override
                                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                new Thread(() -> {
                                                                    // 将Bitmap保存到文件
                                                                    String result = DialogUtils.saveBitmap(
                                                                            v.getContext(),
                                                                            resource,
                                                                            "/夸父工具箱/头像大全/",
                                                                            TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Image-"), ".png")
                                                                    );
                                                                    // A null result means saveBitmap wrote nothing, so
                                                                    // only the loading dialog is closed; otherwise the
                                                                    // file is scanned and the banner is shown.
                                                                    if (result != null) {
                                                                        // 通知媒体库更新
                                                                        MediaScannerConnection.scanFile(
                                                                                (Activity) v.getContext(), // 目标上下文
                                                                                new String[]{result},      // 文件路径
                                                                                null,                      // 文件类型
                                                                                (path, uri1) -> {          // 扫描完成回调
                                                                                    // The scanned uri goes into an intent, and the
                                                                                    // activity resolved from it hosts the success banner
                                                                                    // showing the saved path.
                                                                                    Intent intent = ViewIntentFactory.createViewIntent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri1);
                                                                                    // 显示保存成功的Alerter
                                                                                    Alerter.create(ActivityUtils.resolveActivity((Activity) v.getContext(), intent, v))
                                                                                            .setTitle(R.string.保存成功)
                                                                                            .setText(getString(R.string.已保存到) + result)
                                                                                            .setBackgroundColorInt(getResources().getColor(R.color.success))
                                                                                            .show();
                                                                                });
                                                                    } else {
                                                                        DialogUtils.dismissCurrentDialog();
                                                                    }
                                                                }).start();
                                                            }
                                                        });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        });
                                        // The preview image request is identical to showImage's:
                                        // original size, immediate priority, no animation.
                                        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(itemHashMap.get("thumb")).dontAnimate().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE);
                                        ImageLoader2.configure(true, requestBuilder).into(b.imageView);
                                    });
                                    // 设置GridLayoutManager
                                    binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                                    // 设置适配器
                                    binding.rv.setAdapter(myAdapter);
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    // A parse failure after a refresh only prints the trace; the
                                    // header has already been marked successful.
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });

        // 设置上拉加载监听器，获取下一页数据并更新RecyclerView
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // When isVpnActive is true, no request is sent and the footer is stopped as failed in
            // the else branch below.
            if (!DialogUtils.isVpnActive(context)) {
                // The offset is advanced before the request, so the URL asks for the next page;
                // for example, after the first page ye goes from 0 to 30 and the request uses
                // skip=30.
                ye += 30;
                // Same endpoint, headers and limit as the other two requests, differing only in
                // the skip value.
                OkHttpUtils.get().url("http://service.aibizhi.adesk.com/v1/avatar/avatar?cid=" + getIntent().getStringExtra("id") + "&limit=30&adult=false&skip=" + ye + "&order=" + sort).addHeader("Host", "service.aibizhi.adesk.com").addHeader("User-Agent", "picasso,285,nearme").build().execute(new StringCallback() {
                    // On failure the offset is stepped back so the next pull-up asks for the same
                    // page again: 30 becomes 0, and the retry sends skip=30 once more.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ye -= 30;
                        binding.srl.finishLoadMore(false);
                    }

                    // A successful response marks the footer finished before parsing, so a parse
                    // failure still stops the loading state.
                    @Override
                    public void onResponse(String response, int id) {
                        binding.srl.finishLoadMore(true);
                        // The new page is parsed into listmap1 with the same "res" and "avatar"
                        // steps, then appended to listmap.
                        try {
                            // 解析JSON响应并更新数据源
                            map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            // If "avatar" is missing, listmap1 is null and addAll throws
                            // NullPointerException, which is caught with listmap left unchanged.
                            map = new Gson().fromJson(new Gson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            // listmap1 holds only this page, so its size gives both the insert
                            // count and, subtracted from the new total, the insert start.
                            listmap1 = new Gson().fromJson(new Gson().toJson(map.get("avatar")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            // 将新数据添加到现有列表中
                            listmap.addAll(listmap1);
                            // 设置RecyclerView
                            binding.rv.setItemViewCacheSize(listmap.size());
                            // 通知适配器新增项
                            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                        } catch (JsonSyntaxException | NullPointerException e) {
                            // If no adapter has been set yet, requireNonNull throws, and this
                            // catch prints it after listmap has already grown.
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // The footer is stopped as failed; the offset is unchanged here because it is only
                // advanced inside the non-VPN branch.
                binding.srl.finishLoadMore(false);
            }
        });
    }
}
