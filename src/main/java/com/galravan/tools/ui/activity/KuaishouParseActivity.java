/*
 * Lets the user paste a share link, choose whether it is a video or a photo-album work, and fills
 * a RecyclerView with media links read from a remote photo-info response. The floating button
 * opens a type chooser. Both choices post the same JSON request, with a photoId cut from the
 * cleaned input, and differ only in how they read the response. The video path scans the raw text
 * for http pieces and probes each with a GET to learn its content type; the album path parses JSON
 * and builds image URLs shown in a two-column grid. Tapping a result opens dialogs to copy, open,
 * preview, save or download it, and image saves run on a worker thread followed by a media scan.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.galravan.tools.databinding.ActivityKuaishouParseBinding;
import com.galravan.tools.databinding.DialogTpBinding;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.ui.adapter.AtlasParseAdapter;
import com.galravan.tools.ui.adapter.ParseAdapter;
import com.galravan.tools.utils.HeaderArrayCallback;
import com.galravan.tools.utils.UrlUtils;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import okhttp3.Call;

/**
 * @description 快手作品解析
 */
public class KuaishouParseActivity extends BaseActivity<ActivityKuaishouParseBinding> {

    /**
     * Adapter for video-mode results, built once over listmap; each video parse puts it back on
     * the RecyclerView because an album parse installs a different adapter and layout manager.
     */
    private ParseAdapter adapter;

    /**
     * Rows are string-keyed maps: video results carry "链接", "类型" and "大小", album results carry
     * "img". ParseAdapter and every AtlasParseAdapter are constructed over this same list
     * instance.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Wires the toolbar, input field, result list and floating button; nothing is requested here,
     * only listeners that start requests later.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Status bar text and navigation bar icons are dark unless the configuration's uiMode
        // equals exactly 33; any other value, including other combinations of mode bits, keeps
        // them dark.
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("快手作品解析");
        binding.ctl.setSubtitle("解析快手平台的视频/图集");
        // The toolbar's back arrow behaves the same as the system back press.
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        DialogUtils.applyBottomInsets(binding.rv, 10);
        // The watcher is only used to clear the input error; the before and after hooks are left
        // empty.
        binding.textInputEditText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the "输入不能为空" error that the floating button sets on empty input,
                // so it shows only until the next keystroke.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The keyboard's search action is consumed by returning true but starts no parse; only the
        // floating button does. Every other action returns false and keeps its default handling.
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                return true;
            }
            return false;
        });
        // The end icon replaces the whole input with the text DialogUtils reads from the
        // clipboard, not appending to it.
        binding.textInputLayout.setEndIconOnClickListener(view -> binding.textInputEditText.setText(DialogUtils.getClipboardText(context)));
        adapter = new ParseAdapter(listmap);
        // Each tapped result gets a three-button dialog. The buttons are created with null
        // listeners and wired in the show listener, because getButton returns the buttons only
        // once the dialog is shown.
        adapter.setOnItemClickListener((view, item, position) -> {
            AlertDialog alert = new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null).setNegativeButton("下载", null).setPositiveButton("打开", null).create();
            // The title is the file name URLUtil guesses from the link alone, with no
            // content-disposition or MIME type, so a link ending in /clip.mp4 gives clip.mp4.
            alert.setTitle(URLUtil.guessFileName(String.valueOf(item.get("链接")), null, null));
            alert.setMessage(String.valueOf(item.get("链接")));
            alert.setOnShowListener(dialogInterface -> {
                Button btn1 = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                Button btn2 = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button btn3 = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
                // Listeners set directly on the buttons replace the dialog's own dismiss-on-click,
                // so each handler dismisses the dialog itself before acting.
                btn1.setOnClickListener(v -> {
                    alert.dismiss();
                    // Opens the link in BrowserActivity, passing it under the "网址" extra key.
                    startActivity(new Intent(context, BrowserActivity.class).putExtra("网址", String.valueOf(item.get("链接"))));
                });
                btn2.setOnClickListener(v -> {
                    alert.dismiss();
                    // The "类型" value is tested with three separate contains checks rather than
                    // else-if, so a type containing more than one of the words runs each matching
                    // action, and one containing none does nothing after the dialog closes.
                    if (String.valueOf(item.get("类型")).contains("image")) {
                        // Image results open a preview dialog with cancel and save buttons instead
                        // of going straight to the download dialog.
                        DialogTpBinding binding_ = DialogTpBinding.inflate(LayoutInflater.from(context));
                        AlertDialog alert_ = new MaterialAlertDialogBuilder(context).create();
                        alert_.setTitle("图片查看");
                        alert_.setView(binding_.getRoot());
                        alert_.show();
                        // The width is changed through the shown dialog's window attributes and
                        // written back with setAttributes.
                        WindowManager.LayoutParams var = alert_.getWindow().getAttributes();
                        // Integer division runs first: a 1080-pixel-wide screen gives 1080 / 10 =
                        // 108, times 9 = 972 pixels, and a 1085-pixel screen gives the same 972
                        // because the remainder is dropped.
                        var.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                        alert_.getWindow().setAttributes(var);
                        binding_.button1.setText("取消");
                        binding_.button1.setOnClickListener(v1 -> alert_.dismiss());
                        binding_.button2.setText("保存");
                        binding_.button2.setOnClickListener(v1 -> {
                            alert_.dismiss();
                            try {
                                // The loading dialog opened here is closed through
                                // dismissCurrentDialog on load failure, on save success and on
                                // save failure.
                                DialogUtils.showLoadingDialog(context);
                                // The image is fetched again as a Bitmap for saving; the preview's
                                // ImageView is not used as the source.
                                Glide.with(context).asBitmap().load(String.valueOf(item.get("链接"))).into(new SimpleTarget<Bitmap>() {

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        // On load failure only the loading dialog is closed, and
                                        // the user sees no message.
                                        DialogUtils.dismissCurrentDialog();
                                    }

                                    // Glide delivers the bitmap on the main thread, so the file
                                    // write is moved to a new thread to keep disk work off it.
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // 开启子线程处理
                                        new Thread(() -> {
                                            // 获取上下文并保存位图
                                            Context context = v1.getContext();
                                            // Writes the bitmap under the app folder; the file
                                            // name comes from TimestampFormatter given an HH-mm-ss
                                            // formatter, the "Image-" prefix and the ".png"
                                            // suffix.
                                            String localPath = DialogUtils.saveBitmap(
                                                    context,
                                                    resource,
                                                    "/夸父工具箱/快手作品解析/",
                                                    TimestampFormatter.appendTimestamp(
                                                            new SimpleDateFormat("HH-mm-ss"),
                                                            new StringBuilder("Image-"),
                                                            ".png"
                                                    )
                                            );

                                            // A null path means the save failed; then only the
                                            // loading dialog shown before the load is dismissed.
                                            if (localPath != null) {
                                                DialogUtils.dismissCurrentDialog();
                                                // Asks the media scanner to index the new file so
                                                // other apps can see it; its completion callback
                                                // shows the success banner with the scanned URI.
                                                MediaScannerConnection.scanFile(
                                                        (Activity) v1.getContext(),
                                                        new String[]{localPath},
                                                        null,
                                                        (path, uri) -> showSavedToast(v1, localPath, path, uri)
                                                );
                                            } else {
                                                DialogUtils.dismissCurrentDialog();
                                            }
                                        }).start();
                                    }


                                    // Wraps the scanned content URI in an intent from
                                    // ViewIntentFactory and shows a banner in the success color
                                    // whose text is the "已保存到" string followed by the saved path;
                                    // ActivityUtils.resolveActivity supplies the Activity the
                                    // banner attaches to.
                                    private void showSavedToast(View v, String localPath, String path, Uri uri) {
                                        Intent intent = ViewIntentFactory.createViewIntent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                                        Alerter.create(ActivityUtils.resolveActivity((Activity) v.getContext(),intent,v))
                                                .setTitle(R.string.保存成功)
                                                .setText(KuaishouParseActivity.this.getString(R.string.已保存到) + localPath)
                                                .setBackgroundColorInt(KuaishouParseActivity.this.getResources().getColor(R.color.success))
                                                .show();
                                    }



                                });
                            } catch (Exception e) {
                                // Exceptions thrown while starting the load are only printed.
                                e.printStackTrace();
                            }
                        });
                        // Loads the preview at its original size with no animation and immediate
                        // priority; the save button is wired above, so saving does not wait for
                        // this preview to finish.
                        ImageLoader2.load(true, Glide.with(context).load(item.get("链接")).dontAnimate().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(binding_.imageView);
                    }
                    if (String.valueOf(item.get("类型")).contains("video")) {
                        // Video links go to DialogUtils' download dialog with a title, the
                        // displayed save path, the link, the target folder, and a file name built
                        // from the "Video-" prefix, an HH-mm-ss formatter and ".mp4".
                        DialogUtils.showDownloadDialog(context,"下载文件","保存路径：/手机储存/夸父工具箱/快手作品解析/",String.valueOf(item.get("链接")),"/夸父工具箱/快手作品解析/", TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"),new StringBuilder("Video-"),".mp4"));
                    }
                    if (String.valueOf(item.get("类型")).contains("audio")) {
                        // Audio follows the same download flow, differing only in the "Audio-"
                        // prefix and ".mp3" suffix.
                        DialogUtils.showDownloadDialog(context,"下载文件","保存路径：/手机储存/夸父工具箱/快手作品解析/",String.valueOf(item.get("链接")),"/夸父工具箱/快手作品解析/",  TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"),new StringBuilder("Audio-"),".mp3"));
                    }
                });
                btn3.setOnClickListener(v -> {
                    alert.dismiss();
                    // Copies the raw link as plain text with the label "clipboard", replacing
                    // whatever the clipboard held before.
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(item.get("链接"))));
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                });
            });
            // Showing the dialog fires the show listener above, which wires the three buttons.
            alert.show();
        });
        // The list starts on ParseAdapter; each parse may replace both the adapter and the layout
        // manager later.
        binding.rv.setAdapter(adapter);
        binding.fab.setOnClickListener(view1 -> {
            // Empty input sets the error on the text layout instead of opening the type chooser.
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                // Index 0 runs the video path and index 1 the album path below.
                String[] choices = {"视频作品","图集作品"};
                // The positive button reads the checked row from the dialog's ListView, since the
                // single-choice listener passed below is null and no selection is tracked
                // elsewhere.
                AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("确定", (dialog_, which) -> {
                    ListView listView = ((AlertDialog)dialog_).getListView();
                    // setSingleChoiceItems preselects index 0, so pressing the button without
                    // touching the list still yields 0.
                    int selectedPosition = listView.getCheckedItemPosition();
                    if (selectedPosition != ListView.INVALID_POSITION) {
                        if (selectedPosition == 0) {
                            // This loading dialog is closed when the info request returns, in
                            // either callback.
                            DialogUtils.showLoadingDialog(context);
                            // Clears earlier results and refreshes whichever adapter is attached
                            // at the moment, which may be an album adapter left by an earlier
                            // parse.
                            adapter.removeDataAll();
                            binding.rv.getAdapter().notifyDataSetChanged();
                            // The pool thread only reads and cleans the input text; building and
                            // sending the request are posted back to the UI thread.
                            Runnable r_ = () -> {
                                String text = UrlUtils.cleanUrl(String.valueOf(binding.textInputEditText.getText()));
                                runOnUiThread(() -> {
                                    HashMap<String, String> headers = new HashMap<>();
                                    headers.put("Cookie","_did=YOUR_DID; did=YOUR_DID");
                                    headers.put("Origin", "https://m.gifshow.com");
                                    // The Referer header is the cleaned input itself.
                                    headers.put("Referer", text);
                                    headers.put("Content-Type", "application/json;charset=UTF-8");
                                    HashMap<String, Object> _param = new HashMap<>();
                                    // photoId is the text after "photoId=" and before the next "&"
                                    // in the cleaned input, so an input ending in
                                    // ?photoId=3x9&fid=1 gives "3x9".
                                    _param.put("photoId", DialogUtils.extractBetween(context, text, "photoId=", "&"));
                                    // isLongVideo is always false, so the body is a two-key JSON
                                    // object whose key order follows Gson's serialization of the
                                    // HashMap.
                                    _param.put("isLongVideo", false);
                                    try {
                                        OkHttpUtils
                                                .postString()
                                                .headers(headers)
                                                .content(new Gson().toJson(_param))
                                                .url("https://m.gifshow.com/rest/wd/photo/info?kpn=KUAISHOU&captchaToken=")
                                                .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                                                .build()
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onError(Call call, Exception e, int id) {
                                                        // A network failure only closes the loading dialog;
                                                        // the list stays empty and no toast appears.
                                                        DialogUtils.dismissCurrentDialog();
                                                    }

                                                    @SuppressLint("SimpleDateFormat")
                                                    @Override
                                                    public void onResponse(String response, int id) {
                                                        // Loading closes as soon as the info response
                                                        // arrives, before the per-link probes below finish,
                                                        // so rows can keep appearing afterwards.
                                                        DialogUtils.dismissCurrentDialog();
                                                        try {
                                                            // A response with no "http" anywhere shows the
                                                            // failure toast; any other response is treated as
                                                            // holding media links.
                                                            if (response.contains("http")) {
                                                                // Restores the linear layout and the ParseAdapter
                                                                // field in case an album parse replaced them.
                                                                binding.rv.setLayoutManager(new LinearLayoutManager(context));
                                                                binding.rv.setAdapter(adapter);
                                                                // First narrows the response to the text between the
                                                                // "photo" and "photos" keys, then to the part
                                                                // starting at the first "http", with the empty end
                                                                // marker left to extractBetween.
                                                                String photoPart = DialogUtils.extractBetween(context, DialogUtils.extractBetween(context, response, "\"photo\"", "\"photos\""), "http", "");
                                                                // Splitting on "http" strips that prefix from every
                                                                // piece, so each piece is the rest of one URL plus
                                                                // any JSON that follows it. Because the split text
                                                                // starts with a non-empty "http" match, the first
                                                                // piece is an empty string.
                                                                String[] pieces = photoPart.split("http");
                                                                for (String url : pieces) {
                                                                    // One new thread per piece, each only starting an
                                                                    // asynchronous GET; rows are added in the order
                                                                    // responses return, not the order of the pieces.
                                                                    new Thread(() -> {
                                                                        // Each piece gets "http" put back and every
                                                                        // backslash removed, turning JSON-escaped "\/" into
                                                                        // "/", then passes through UrlUtils.cleanUrl before
                                                                        // being requested.
                                                                        OkHttpUtils.get().url(UrlUtils.cleanUrl("http" + url.replace("\\", ""))).build().execute(new HeaderArrayCallback() {
                                                                            // A failed probe drops that piece without any
                                                                            // message.
                                                                            @Override
                                                                            public void onError(Call call, Exception e, int id) {

                                                                            }

                                                                            // HeaderArrayCallback yields a string array; index 0
                                                                            // is stored under "类型" and index 1 under "大小".
                                                                            @SuppressLint({"SetTextI18n"})
                                                                            @Override
                                                                            public void onResponse(String[] response, int id) {
                                                                                ((Activity) context).runOnUiThread(() -> {
                                                                                    // Only pieces whose type contains image, video or
                                                                                    // audio become rows; empty or other content types
                                                                                    // are skipped.
                                                                                    if (!TextUtils.isEmpty(response[0]) && (response[0].contains("image") || response[0].contains("video") || response[0].contains("audio"))) {
                                                                                        HashMap<String, Object> _item = new HashMap<>();
                                                                                        // The row's link is rebuilt with the same steps as
                                                                                        // the probed URL, so what is opened or downloaded
                                                                                        // matches what was checked.
                                                                                        _item.put("链接", UrlUtils.cleanUrl("http" + url.replace("\\", "")));
                                                                                        _item.put("类型", response[0]);
                                                                                        _item.put("大小", response[1]);
                                                                                        // Rows are added on the UI thread through
                                                                                        // runOnUiThread on the context cast to Activity.
                                                                                        adapter.addData(_item);
                                                                                    }
                                                                                });
                                                                            }
                                                                        });
                                                                    }).start();
                                                                }
                                                            } else {
                                                                // Shown when the response holds no http text at all.
                                                                Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                                                            }
                                                        } catch (Exception e) {
                                                            // Exceptions while reading the response, such as a
                                                            // null response failing on contains, show the same
                                                            // "解析失败" toast.
                                                            e.printStackTrace();
                                                            Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                    } catch (Exception e) {
                                        // Exceptions from building or starting the request are
                                        // only printed.
                                        e.printStackTrace();
                                    }
                                });
                            };
                            // Each parse creates a new cached thread pool just for this one task.
                            Executors.newCachedThreadPool().execute(r_);
                        }
                        // Album path: same request as the video path; only the response handling
                        // differs.
                        if (selectedPosition == 1) {
                            DialogUtils.showLoadingDialog(context);
                            adapter.removeDataAll();
                            binding.rv.getAdapter().notifyDataSetChanged();
                            Runnable r_ = () -> {
                                String text = UrlUtils.cleanUrl(String.valueOf(binding.textInputEditText.getText()));
                                runOnUiThread(() -> {
                                    HashMap<String, String> headers = new HashMap<>();
                                    headers.put("Cookie","_did=YOUR_DID; did=YOUR_DID");
                                    headers.put("Origin", "https://m.gifshow.com");
                                    headers.put("Referer", text);
                                    headers.put("Content-Type", "application/json;charset=UTF-8");
                                    HashMap<String, Object> _param = new HashMap<>();
                                    _param.put("photoId", DialogUtils.extractBetween(context, text, "photoId=", "&"));
                                    _param.put("isLongVideo", false);
                                    try {
                                        OkHttpUtils
                                                .postString()
                                                .headers(headers)
                                                .content(new Gson().toJson(_param))
                                                .url("https://m.gifshow.com/rest/wd/photo/info?kpn=KUAISHOU&captchaToken=")
                                                .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                                                .build()
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onError(Call call, Exception e, int id) {
                                                        DialogUtils.dismissCurrentDialog();
                                                    }

                                                    @SuppressLint("SimpleDateFormat")
                                                    @Override
                                                    public void onResponse(String response, int id) {
                                                        DialogUtils.dismissCurrentDialog();
                                                        try {
                                                            // Parses the whole response into a generic map;
                                                            // nested objects come back as Gson's own map types,
                                                            // so "atlas" is serialized again and parsed as a
                                                            // HashMap.
                                                            HashMap<String, Object> result = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                                            }.getType());
                                                            // If "atlas" is absent, toJson(null) gives "null",
                                                            // fromJson then returns null, and atlas.get throws
                                                            // into the catch, which shows the failure toast.
                                                            HashMap<String, Object> atlas = new Gson().fromJson(new Gson().toJson(result.get("atlas")), new TypeToken<HashMap<String, Object>>() {
                                                            }.getType());
                                                            // "cdn" and "list" are both read as lists of
                                                            // strings; a non-string element makes Gson throw
                                                            // into the same catch.
                                                            ArrayList<String> cdn = new Gson().fromJson(new Gson().toJson(atlas.get("cdn")), new TypeToken<ArrayList<String>>() {
                                                            }.getType());
                                                            ArrayList<String> list = new Gson().fromJson(new Gson().toJson(atlas.get("list")), new TypeToken<ArrayList<String>>() {
                                                            }.getType());
                                                            // Only the first cdn entry is used: an empty cdn
                                                            // list throws IndexOutOfBoundsException on the first
                                                            // image and is caught, while an empty "list" adds no
                                                            // rows but still installs the grid.
                                                            for (String img : list) {
                                                                HashMap<String, Object> _item = new HashMap<>();
                                                                _item.put("img", "https://" + cdn.get(0) + img);
                                                                // Rows go straight into listmap rather than through
                                                                // an adapter method; the new adapter reads them once
                                                                // it is attached.
                                                                listmap.add(_item);
                                                            }
                                                            // Animates the list-to-grid change made when the
                                                            // layout manager and adapter are swapped below.
                                                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                                            // This local adapter shadows the field, which stays
                                                            // as the video adapter restored by later video
                                                            // parses.
                                                            BaseAdapter adapter = new AtlasParseAdapter(listmap);
                                                            // Album rows open the same preview-and-save dialog
                                                            // as image results in video mode, reading the URL
                                                            // from "img" instead of "链接".
                                                            adapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<HashMap>) (view_, item_, position_) -> {
                                                                DialogTpBinding binding_ = DialogTpBinding.inflate(LayoutInflater.from(context));
                                                                AlertDialog alert = new MaterialAlertDialogBuilder(context).create();
                                                                alert.setTitle("图片查看");
                                                                alert.setView(binding_.getRoot());
                                                                alert.show();
                                                                WindowManager.LayoutParams var = alert.getWindow().getAttributes();
                                                                // Same width rule as the video preview: nine tenths
                                                                // of the screen width, dividing by ten first.
                                                                var.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                                                                alert.getWindow().setAttributes(var);
                                                                binding_.button1.setText("取消");
                                                                binding_.button1.setOnClickListener(v -> alert.dismiss());
                                                                binding_.button2.setText("保存");
                                                                binding_.button2.setOnClickListener(v -> {
                                                                    alert.dismiss();
                                                                    try {
                                                                        DialogUtils.showLoadingDialog(context);
                                                                        // Reloads the tapped image as a Bitmap from its
                                                                        // "img" URL for saving.
                                                                        Glide.with(context).asBitmap().load(String.valueOf(item_.get("img"))).into(new SimpleTarget<Bitmap>() {

                                                                                          @Override
                                                                                          public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                                                              DialogUtils.dismissCurrentDialog();
                                                                                          }

                                                                                          // Same save flow as video mode: write on a new
                                                                                          // thread, close the loading dialog either way, and
                                                                                          // scan and announce only a saved file.
                                                                                          @Override
                                                                                          public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                                              // 开启子线程处理
                                                                                              new Thread(() -> {
                                                                                                  // 获取上下文并保存位图
                                                                                                  Context context = v.getContext();
                                                                                                  // The file name uses the same HH-mm-ss formatter,
                                                                                                  // "Image-" prefix and ".png" suffix as video-mode
                                                                                                  // image saves.
                                                                                                  String localPath = DialogUtils.saveBitmap(
                                                                                                          context,
                                                                                                          resource,
                                                                                                          "/夸父工具箱/快手作品解析/",
                                                                                                          TimestampFormatter.appendTimestamp(
                                                                                                                  new SimpleDateFormat("HH-mm-ss"),
                                                                                                                  new StringBuilder("Image-"),
                                                                                                                  ".png"
                                                                                                          )
                                                                                                  );

                                                                                                  if (localPath != null) {
                                                                                                      DialogUtils.dismissCurrentDialog();
                                                                                                      // After a successful save, the media scan's callback
                                                                                                      // shows the banner with the scanned URI.
                                                                                                      MediaScannerConnection.scanFile(
                                                                                                              (Activity) v.getContext(),
                                                                                                              new String[]{localPath},
                                                                                                              null,
                                                                                                              (path, uri) -> showSavedToast(v, localPath, path, uri)
                                                                                                      );
                                                                                                  } else {
                                                                                                      DialogUtils.dismissCurrentDialog();
                                                                                                  }
                                                                                              }).start();
                                                                                              }

                                                                                              // Same banner as in video mode: a scan-file intent
                                                                                              // around the URI and the "已保存到" text followed by the
                                                                                              // saved path.
                                                                                              private void showSavedToast(View view, String localPath, String path, Uri uri) {
                                                                                                  Intent intent = ViewIntentFactory.createViewIntent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                                                                                                  Alerter.create(ActivityUtils.resolveActivity((Activity) view.getContext(),intent,view))
                                                                                                          .setTitle(R.string.保存成功)
                                                                                                          .setText(KuaishouParseActivity.this.getString(R.string.已保存到) + localPath)
                                                                                                          .setBackgroundColorInt(KuaishouParseActivity.this.getResources().getColor(R.color.success))
                                                                                                          .show();
                                                                                              }


                                                                                      }
                                                                                    );
                                                                    } catch (Exception e) {
                                                                        // Exceptions thrown while starting the load are only
                                                                        // printed.
                                                                        e.printStackTrace();
                                                                    }
                                                                });
                                                                // Full-size preview with no animation and immediate
                                                                // priority, started after the buttons are wired.
                                                                ImageLoader2.load(true, Glide.with(context).load(item_.get("img")).dontAnimate().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(binding_.imageView);
                                                            });
                                                            // Keeps one cached view per image, so scrolling back
                                                            // to a row shows it without rebinding and reloading.
                                                            binding.rv.setItemViewCacheSize(listmap.size());
                                                            // Two vertical columns with staggered placement, so
                                                            // images of different heights pack without row
                                                            // alignment.
                                                            StaggeredGridLayoutManager sglm_ = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                                            // GAP_HANDLING_NONE stops the manager from moving
                                                            // items between columns to fill gaps during
                                                            // scrolling.
                                                            sglm_.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                                            binding.rv.setLayoutManager(sglm_);
                                                            binding.rv.setItemAnimator(new DefaultItemAnimator());
                                                            // The adapter is attached after the layout manager
                                                            // and animator, so the first layout pass already
                                                            // uses the grid.
                                                            binding.rv.setAdapter(adapter);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            // Failures such as a missing "atlas" key or an empty
                                                            // cdn list end here with the "解析失败" toast.
                                                            Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                    } catch (Exception e) {
                                        // Exceptions from building or starting the request are
                                        // only printed.
                                        e.printStackTrace();
                                    }
                                });
                            };
                            // A new cached thread pool is created for this single task, as in the
                            // video path.
                            Executors.newCachedThreadPool().execute(r_);
                        }
                    }
                }).setNegativeButton("取消", null).setSingleChoiceItems(choices, 0, null).create();
                // The chooser is titled here and shown right away; nothing runs until its positive
                // button is pressed.
                dialog.setTitle("作品类型");
                dialog.show();
            } else {
                // Enables the error display and then sets the message; the text watcher disables
                // it again on the next edit.
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            }
        });
    }

}
