/*
 * Lets the user paste a link, parse it into a set of image URLs and show those images in a
 * two-column staggered grid. Tapping the button either hands the text to VideoParseDialogs when
 * AppConfig.parserKey is empty, or runs a keyed Parser whose listener fills listmap and installs a
 * fresh AtlasParseAdapter on binding.rv. Tapping a grid item opens a viewer dialog whose save
 * button downloads the full bitmap with Glide, writes it on a background thread, media-scans the
 * file and shows an alert with its path. isShortVideoParseSuccess is shared by both success
 * callbacks and onEnd, so only the first result is used and the failure toast appears only when
 * none arrived. getImages builds the same grid from a raw GET or POST response by splitting it on
 * "http".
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.Target;
import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ActivityAtlasParseBinding;
import com.galravan.tools.databinding.DialogTpBinding;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.manager.VideoParseDialogs;
import com.galravan.tools.ui.adapter.AtlasParseAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.UrlUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.tapadoo.alerter.Alerter;
import com.calvevan.yfoo.videoparser.ParseImpl;
import com.calvevan.yfoo.videoparser.Parser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import config.AppConfig;

import okhttp3.Call;

/**
 * Screen whose layout comes from ActivityAtlasParseBinding through BaseActivity, which supplies
 * binding and context to the methods below.
 */
public class AtlasParseActivity extends BaseActivity<ActivityAtlasParseBinding> {

    /**
     * Grid rows: each map holds one cleaned image URL under the "img" key, which the viewer and
     * save code read back. It is cleared before each new result set is built.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private String api;
    private int position = 0;
    /**
     * Reset to false before every parse; the first success callback sets it, later success
     * callbacks return early, and onEnd reads it to decide whether to show the failure toast.
     */
    private boolean isShortVideoParseSuccess;

    /**
     * Sets up the bars and toolbar, the input field and its paste icon, and the parse button that
     * drives the whole flow.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void initActivity(Bundle savedInstanceState) {
        // Transparent system bars with padding for the toolbar; dark status-bar text and
        // navigation icons are chosen whenever the configuration's uiMode is anything other than
        // 33.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("图集解析");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        DialogUtils.applyBottomInsets(binding.rv, 10);
        // Keeps up to 999 item views cached off screen, so items scrolled out of view and back are
        // not rebound and their images not reloaded.
        binding.rv.setItemViewCacheSize(999);
        try {
            api = "https://api.example/api/apiqsy.php?url=";
            api = "https://api.example/api/apiqcsy.php?url=";
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only onTextChanged does work: any edit hides the "input empty" error that the button
        // sets on an empty field.
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the error here pairs with setErrorEnabled(true) in the button handler.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        // Empty input only shows an error; otherwise parsing starts through one of two paths
        // picked by whether AppConfig.parserKey is set.
        binding.fab.setOnClickListener(v -> {

            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                try {
                    // Must be reset before parse() runs, or a success flag from an earlier run
                    // would make the new results be ignored and hide the failure toast.
                    isShortVideoParseSuccess = false;
                    // Without a parser key the text goes to the VideoParseDialogs singleton, which
                    // handles its own result; listmap and the grid are not touched on that path.
                    if (TextUtils.isEmpty(AppConfig.parserKey)) {
                        VideoParseDialogs.getInstance().initParserAndParse((Activity) context, String.valueOf(binding.textInputEditText.getText()));
                    } else {
                        // The listener is attached before parse() is called below, so the start,
                        // result and end callbacks all reach it.
                        Parser parser = new Parser(context, AppConfig.parserKey);
                        parser.setParseListener(new ParseImpl() {
                            @Override
                            public void onStart(int type) {
                                super.onStart(type);
                                MainThreadUtils.post(() -> {
                                    DialogUtils.showLoadingDialog(context);
                                });
                            }

                            @Override
                            public void parseSuccess(String videoName, String coverUrl, String videoUrl, String musicUrl, String userName) {
                                super.parseSuccess(videoName, coverUrl, videoUrl, musicUrl, userName);

                                if (isShortVideoParseSuccess) {
                                    return;
                                }
                                isShortVideoParseSuccess = true;
                                MainThreadUtils.post(() -> DialogUtils.dismissCurrentDialog());
                            }

                            @Override
                            public void parseSuccess(String videoName, String[] imageUrls, String userName) {
                                super.parseSuccess(videoName, imageUrls, userName);
                                Arrays.toString(imageUrls);

                                if (isShortVideoParseSuccess) {
                                    return;
                                }
                                isShortVideoParseSuccess = true;
                                MainThreadUtils.post(() -> {
                                    DialogUtils.dismissCurrentDialog();
                                    // Cleared inside the posted block so that earlier results are
                                    // dropped just before the new rows are added on the UI side.
                                    listmap.clear();

                                    for (String url : imageUrls) {
                                        HashMap<String, Object> item = new HashMap<>();
                                        item.put("img", UrlUtils.cleanUrl("http" + url.replace("\\", "")));
                                        listmap.add(item);
                                    }
                                    // Starts a delayed transition so the layout change caused by
                                    // swapping the adapter below is animated.
                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                                    // A new adapter is built for every result set, and its item
                                    // clicks open the viewer for the tapped row's map.
                                    BaseAdapter shortVideoParseAdapter = new AtlasParseAdapter((listmap));
                                    shortVideoParseAdapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<HashMap>) (View v, HashMap result, int position) -> {
                                        showImageDialog(v, result, position);
                                    });

                                    // Two vertical columns; GAP_HANDLING_NONE stops the layout
                                    // manager from moving items around to close gaps between
                                    // staggered columns.
                                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                    binding.rv.setLayoutManager(layoutManager);
                                    binding.rv.setItemAnimator(new DefaultItemAnimator());
                                    binding.rv.setAdapter(shortVideoParseAdapter);
                                });
                            }

                            // Builds the viewer dialog, shows it and then resizes it; the position
                            // argument is not read.
                            private void showImageDialog(View v, HashMap result, int position) {
                                DialogTpBinding dialogTpBinding = DialogTpBinding.inflate(LayoutInflater.from(context));
                                AlertDialog dialog = new MaterialAlertDialogBuilder(context).create();
                                dialog.setTitle("图片查看");
                                dialog.setView(dialogTpBinding.getRoot());
                                dialog.show();
                                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                                // Integer division runs before multiplying: 1080 px gives 1080 /
                                // 10 * 9 = 972, and 1085 px also gives 972 because the remainder 5
                                // is dropped first.
                                params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                                dialog.getWindow().setAttributes(params);

                                dialogTpBinding.button1.setText("取消");
                                dialogTpBinding.button1.setOnClickListener(view -> closeDialog(dialog, view));

                                dialogTpBinding.button2.setText("保存");
                                dialogTpBinding.button2.setOnClickListener(view -> saveImage(dialog, result, view));

                                // SIZE_ORIGINAL asks Glide for the image at its full pixel size
                                // rather than scaled to the view, and IMMEDIATE puts this request
                                // ahead of the grid's own loads.
                                ImageLoader2.load(true, Glide.with(context)
                                    .load(result.get("img"))
                                        .dontAnimate()
                                        .override(Target.SIZE_ORIGINAL)
                                        .priority(Priority.IMMEDIATE))
                                        .into(dialogTpBinding.imageView);
                            }

                            // Closes the viewer, shows the loading dialog, then decodes the same
                            // URL into a Bitmap for saving.
                            private void saveImage(AlertDialog dialog, HashMap result, View view) {
                                dialog.dismiss();


                                try {
                                    DialogUtils.showLoadingDialog(context);
                                    Glide.with(context)
                                        .asBitmap()
                                        .load(String.valueOf(result.get("img")))
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                // Glide delivers target callbacks on the main
                                                // thread, so the file write and scan run on a new
                                                // thread to keep disk work off it.
                                                new Thread(() -> saveAndScan(view, resource)).start();
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                DialogUtils.dismissCurrentDialog();
                                                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // The "Image-" prefix, an HH-mm-ss pattern and the ".png" suffix are
                            // handed to TimestampFormatter to form the file name, and the file
                            // goes under the fixed folder given to DialogUtils.saveBitmap.
                            private void saveAndScan(View view, Bitmap resource) {
                                final SimpleDateFormat sdf = new SimpleDateFormat("HH-mm-ss");
                                StringBuilder stringBuilder = new StringBuilder().append("Image-");
                                final String filePath = DialogUtils.saveBitmap(
                                        view.getContext(),
                                        resource,
                                        "/夸父工具箱/图集去水印/",
                                        TimestampFormatter.appendTimestamp(sdf, stringBuilder, ".png"));
                                // A null path from saveBitmap is treated as failure and only
                                // closes the loading dialog; otherwise the file is handed to the
                                // media scanner.
                                if (filePath != null) {
                                    // The view's context must be an Activity or this cast throws;
                                    // the null mime-type array lets the scanner infer the type,
                                    // and the callback fires once the scan has finished.
                                    MediaScannerConnection.scanFile(
                                            (Activity) view.getContext(),
                                            new String[]{filePath},
                                            null,
                                            (path, uri) -> onScanCompleted(view, filePath, path, uri));
                                } else {
                                    DialogUtils.dismissCurrentDialog();
                                }
                            }

                            // Runs in the scanner callback; shows a success alert with the saved
                            // path, using the success colour.
                            private void onScanCompleted(View view, String filePath, String path, Uri uri) {
                                Intent intent = ViewIntentFactory.createViewIntent(
                                        "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                        uri);
                                Alerter.create(ActivityUtils.resolveActivity((Activity) view.getContext(), intent, view))
                                        .setTitle(R.string.保存成功)
                                        .setText(getString(R.string.已保存到) + filePath)
                                        .setBackgroundColorInt(getResources().getColor(R.color.success))
                                        .show();
                            }


                            // Cancel only dismisses the viewer; nothing is downloaded.
                            private void closeDialog(AlertDialog dialog, View view) {
                                dialog.dismiss();
                            }

                            /**
                             * 请求出错
                             *
                             * @param errorCode    错误码
                             * @param errorMessage 错误信息
                             */
                            @SuppressWarnings("deprecation")
                            @Override
                            public void parseError(String errorCode, String errorMessage) {
                                // No UI is updated here; the failure toast comes from onEnd
                                // because the success flag stays false.
                                super.parseError(errorCode, errorMessage);
                            }

                            /**
                             * 请求结束
                             */
                            @SuppressWarnings("deprecation")
                            @Override
                            public void onEnd() {
                                super.onEnd();
                                // Always closes the loading dialog; the toast appears only if
                                // neither success callback set the flag during this run.
                                MainThreadUtils.post(() -> {
                                    DialogUtils.dismissCurrentDialog();
                                    if (!isShortVideoParseSuccess) FancyToast.makeText(context, "解析失败，建议重试", Toast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                                });
                            }

                            @Override
                            public void parseHome(String error, String code, String[] names, String[] authors, String[] times, String[] urls) {
                                // Only forwards to the superclass; nothing in this screen reads
                                // these arrays.
                                super.parseHome(error, code, names, authors, times, urls);
                                Arrays.toString(authors);
                            }
                        });

                        // Starts parsing the current field text; results reach the listener above.
                        parser.parse(String.valueOf(binding.textInputEditText.getText()));
                    }
                } catch (Throwable e) {
                    // Any Throwable thrown while creating or starting the parser is caught and
                    // shown in a toast with its message text.
                    e.printStackTrace();
                    ToastUtils2.showDefault("解析失败，失败原因：" + e.toString());
                }
            } else {
                // Shown when the button is pressed with empty input; the text watcher clears it on
                // the next edit.
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            }
        });

        // The end icon replaces the field's text with the clipboard text from
        // DialogUtils.getClipboardText.
        binding.textInputLayout.setEndIconOnClickListener(v -> binding.textInputEditText.setText(DialogUtils.getClipboardText(context)));
    }

    /**
     * Sends the request with the given headers and params and builds the grid from the response
     * text. filterUrl is the base URL; for GET, the cleaned toApi is appended to it.
     */
    private void getImages(String filterUrl, String method, HashMap<String, String> headerV, HashMap<String, String> params, String toApi) {
        // When DialogUtils.isVpnActive reports true, the method returns without showing a dialog
        // or sending anything.
        if (!DialogUtils.isVpnActive(context)) {
            DialogUtils.showLoadingDialog(context);
            listmap.clear();
            // Only the exact, case-sensitive strings "GET" and "POST" send a request.
            if (method.equals("GET")) {
                OkHttpUtils.get().headers(headerV).params(params).url(new StringBuilder().append(filterUrl).append(UrlUtils.cleanUrl(toApi)).toString()).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A network error only closes the loading dialog; no message is shown.
                        DialogUtils.dismissCurrentDialog();
                    }

                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void onResponse(String s, int i) {
                        // Dismissed before parsing, so the dialog closes whether or not the body
                        // yields any URLs.
                        DialogUtils.dismissCurrentDialog();
                        try {
                            // A body without "http" anywhere is treated as failure; otherwise the
                            // text from DialogUtils.extractBetween is split on each "http", which
                            // removes the scheme prefix that the loop adds back.
                            if (s.contains("http")) {
                                String ss = DialogUtils.extractBetween(context, s, "http", "");
                                String[] sp = ss.split("http");
                                for (String str : sp) {
                                    HashMap<String, Object> item = new HashMap<>();
                                    // Same row transform as the parser path: backslashes removed,
                                    // "http" restored, then cleaned, and the result stored under
                                    // "img".
                                    item.put("img", UrlUtils.cleanUrl("http" + str.replace("\\", "")));
                                    listmap.add(item);
                                }

                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                                BaseAdapter shortVideoParseAdapter = new AtlasParseAdapter((listmap));
                                shortVideoParseAdapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<HashMap>) (v, result, position) -> {
                                    showImageDialog(v, result, position);
                                });

                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                binding.rv.setLayoutManager(layoutManager);
                                binding.rv.setItemAnimator(new DefaultItemAnimator());
                                binding.rv.setAdapter(shortVideoParseAdapter);
                            } else Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                    // Same viewer as the parser path: 90% of screen width by integer division, a
                    // cancel button and a save button.
                    private void showImageDialog(View v, HashMap result, int position) {
                        DialogTpBinding dialogTpBinding = DialogTpBinding.inflate(LayoutInflater.from(context));
                        AlertDialog dialog = new MaterialAlertDialogBuilder(context).create();
                        dialog.setTitle("图片查看");
                        dialog.setView(dialogTpBinding.getRoot());
                        dialog.show();
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                        dialog.getWindow().setAttributes(params);

                        dialogTpBinding.button1.setText("取消");
                        dialogTpBinding.button1.setOnClickListener(view -> closeDialog(dialog, view));

                        dialogTpBinding.button2.setText("保存");
                        dialogTpBinding.button2.setOnClickListener(view -> saveImage(dialog, result, view));

                        ImageLoader2.load(true, Glide.with(context)
                                        .load(result.get("img"))
                                        .dontAnimate()
                                        .override(Target.SIZE_ORIGINAL)
                                        .priority(Priority.IMMEDIATE))
                                .into(dialogTpBinding.imageView);
                    }

                    // Same save flow, except that a failed download here only closes the loading
                    // dialog, with no toast.
                    private void saveImage(AlertDialog dialog, HashMap result, View view) {
                        dialog.dismiss();


                        try {
                            DialogUtils.showLoadingDialog(context);
                            Glide.with(context)
                                    .asBitmap()
                                    .load(String.valueOf(result.get("img")))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            DialogUtils.dismissCurrentDialog();
                                        }

                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            new Thread(() -> saveAndScan(view, resource)).start();
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Same file naming and folder as the parser path; a null path only closes the
                    // loading dialog.
                    private void saveAndScan(View view, Bitmap resource) {
                        final SimpleDateFormat sdf = new SimpleDateFormat("HH-mm-ss");
                        StringBuilder stringBuilder = new StringBuilder().append("Image-");
                        final String filePath = DialogUtils.saveBitmap(
                                view.getContext(),
                                resource,
                                "/夸父工具箱/图集去水印/",
                                TimestampFormatter.appendTimestamp(sdf, stringBuilder, ".png"));
                        if (filePath != null) {
                            MediaScannerConnection.scanFile(
                                    (Activity) view.getContext(),
                                    new String[]{filePath},
                                    null,
                                    (path, uri) -> onScanCompleted(view, filePath, path, uri));
                        } else {
                            DialogUtils.dismissCurrentDialog();
                        }
                    }

                    // Shows the success alert with the saved path once the media scan has
                    // finished.
                    private void onScanCompleted(View view, String filePath, String path, Uri uri) {
                        Intent intent = ViewIntentFactory.createViewIntent(
                                "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                uri);
                        Alerter.create(ActivityUtils.resolveActivity((Activity) view.getContext(), intent, view))
                                .setTitle(R.string.保存成功)
                                .setText(getString(R.string.已保存到) + filePath)
                                .setBackgroundColorInt(getResources().getColor(R.color.success))
                                .show();
                    }


                    private void closeDialog(AlertDialog dialog, View view) {
                        dialog.dismiss();
                    }


                });
            }

            // The POST branch sends the params as the body to filterUrl; response handling matches
            // the GET branch.
            if (method.equals("POST")) {
                OkHttpUtils.post().headers(headerV).params(params).url(filterUrl).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        DialogUtils.dismissCurrentDialog();
                    }

                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void onResponse(String s, int i) {
                        // The dialog is closed first here too, so failures below only need to show
                        // a toast.
                        DialogUtils.dismissCurrentDialog();
                        try {
                            // Needs at least one "http" in the body; each piece of the split gets
                            // "http" restored before cleaning.
                            if (s.contains("http")) {
                                String ss = DialogUtils.extractBetween(context, s, "http", "");
                                String[] sp = ss.split("http");
                                for (String str : sp) {
                                    HashMap<String, Object> item = new HashMap<>();
                                    item.put("img", UrlUtils.cleanUrl("http" + str.replace("\\", "")));
                                    listmap.add(item);
                                }

                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                                BaseAdapter shortVideoParseAdapter = new AtlasParseAdapter((listmap));
                                shortVideoParseAdapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<HashMap>) (v, result, position) -> {
                                    showImageDialog(v, result, position);
                                });

                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                binding.rv.setLayoutManager(layoutManager);
                                binding.rv.setItemAnimator(new DefaultItemAnimator());
                                binding.rv.setAdapter(shortVideoParseAdapter);
                            } else Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                    // Viewer for POST results, the same as the GET one: width is widthPixels / 10
                    // * 9 and the image loads at its original size.
                    private void showImageDialog(View v, HashMap result, int position) {
                        DialogTpBinding dialogTpBinding = DialogTpBinding.inflate(LayoutInflater.from(context));
                        AlertDialog dialog = new MaterialAlertDialogBuilder(context).create();
                        dialog.setTitle("图片查看");
                        dialog.setView(dialogTpBinding.getRoot());
                        dialog.show();
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                        dialog.getWindow().setAttributes(params);

                        dialogTpBinding.button1.setText("取消");
                        dialogTpBinding.button1.setOnClickListener(view -> closeDialog(dialog, view));

                        dialogTpBinding.button2.setText("保存");
                        dialogTpBinding.button2.setOnClickListener(view -> saveImage(dialog, result, view));

                        ImageLoader2.load(true, Glide.with(context)
                                        .load(result.get("img"))
                                        .dontAnimate()
                                        .override(Target.SIZE_ORIGINAL)
                                        .priority(Priority.IMMEDIATE))
                                .into(dialogTpBinding.imageView);
                    }

                    // A download failure only closes the loading dialog; success passes the bitmap
                    // to a new thread.
                    private void saveImage(AlertDialog dialog, HashMap result, View view) {
                        dialog.dismiss();


                        try {
                            DialogUtils.showLoadingDialog(context);
                            Glide.with(context)
                                    .asBitmap()
                                    .load(String.valueOf(result.get("img")))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            DialogUtils.dismissCurrentDialog();
                                        }

                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            new Thread(() -> saveAndScan(view, resource)).start();
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Writes the PNG to the shared folder and, if saveBitmap returns a path,
                    // media-scans it.
                    private void saveAndScan(View view, Bitmap resource) {
                        final SimpleDateFormat sdf = new SimpleDateFormat("HH-mm-ss");
                        StringBuilder stringBuilder = new StringBuilder().append("Image-");
                        final String filePath = DialogUtils.saveBitmap(
                                view.getContext(),
                                resource,
                                "/夸父工具箱/图集去水印/",
                                TimestampFormatter.appendTimestamp(sdf, stringBuilder, ".png"));
                        if (filePath != null) {
                            MediaScannerConnection.scanFile(
                                    (Activity) view.getContext(),
                                    new String[]{filePath},
                                    null,
                                    (path, uri) -> onScanCompleted(view, filePath, path, uri));
                        } else {
                            DialogUtils.dismissCurrentDialog();
                        }
                    }

                    // Uses the scan callback's uri to build the intent for the alert and shows the
                    // saved path.
                    private void onScanCompleted(View view, String filePath, String path, Uri uri) {
                        Intent intent = ViewIntentFactory.createViewIntent(
                                "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                uri);
                        Alerter.create(ActivityUtils.resolveActivity((Activity) view.getContext(), intent, view))
                                .setTitle(R.string.保存成功)
                                .setText(getString(R.string.已保存到) + filePath)
                                .setBackgroundColorInt(getResources().getColor(R.color.success))
                                .show();
                    }


                    // Cancel only closes the viewer.
                    private void closeDialog(AlertDialog dialog, View view) {
                        dialog.dismiss();
                    }


                });
            }

        }
    }
}
