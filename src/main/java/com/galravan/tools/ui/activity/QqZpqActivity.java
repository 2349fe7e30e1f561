/*
 * Fetches the photo-wall images for a QQ number typed into a text field, lists them in a vertical
 * RecyclerView, and lets the user preview and save any one. On a FAB tap a GET request is sent,
 * and the string callback extracts the "data" array into listmap and attaches a QqZpqAdapter. Each
 * item click opens a preview dialog. Its save button loads the item's "pic" value as a bitmap with
 * Glide, writes it on a worker thread, triggers a media scan and shows an Alerter with the saved
 * path. A loading dialog covers both the request and the save.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.galravan.tools.databinding.ActivityQqInfoBinding;
import com.galravan.tools.databinding.DialogTpBinding;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.ui.adapter.QqZpqAdapter;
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

import okhttp3.Call;

/**
 * Reuses the QQ info screen's layout binding, so it has the same toolbar, input field, FAB and
 * RecyclerView.
 */
public class QqZpqActivity extends BaseActivity<ActivityQqInfoBinding> {

    /**
     * Photo items from the latest response; the parse replaces the list object rather than
     * clearing it, and each item's "pic" value is what both preview and save load.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private boolean isShortVideoParseSuccess;

    @SuppressLint("RestrictedApi")
    @Override
    public void initActivity(Bundle bundle) {
        // Dark status-bar font and navigation icons are used unless uiMode equals exactly 33; the
        // toolbar is padded below the transparent status bar.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("QQ照片墙获取");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        DialogUtils.applyBottomInsets(binding.rv, 10);
        // Caches up to 999 off-screen item views instead of recycling them.
        binding.rv.setItemViewCacheSize(999);

        // 监听文本变化，取消错误提示
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit, including the clipboard paste, hides the empty-input error.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // 点击解析接口
        binding.fab.setOnClickListener(view -> {
            // Only a non-empty field starts a request; an empty one shows the error in the else
            // branch.
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                // When DialogUtils.isVpnActive reports true the tap ends before the loading dialog
                // is shown.
                if (DialogUtils.isVpnActive(this)) {
                    return;
                }
                DialogUtils.showLoadingDialog(context);
                // The field text is appended as the qq query value; both callbacks close the
                // loading dialog before doing anything else.
                OkHttpUtils.get()
                        .url(new StringBuilder("https://api.kit9.cn/api/qq_photo_wall/api.php?qq=")
                                .append((Object) binding.textInputEditText.getText()).toString())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A network failure only closes the loading dialog, leaving the
                                // current list in place.
                                DialogUtils.dismissCurrentDialog();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                DialogUtils.dismissCurrentDialog();
                                try {
                                    // An empty body makes map null, and map.get then throws a
                                    // NullPointerException that the catch below absorbs; the old
                                    // list stays visible.
                                    HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    // The "data" value arrives as a generic Object, so it is
                                    // serialized back to JSON and parsed again with a list-of-maps
                                    // type to get typed items.
                                    listmap = new Gson().fromJson(new Gson().toJson(map.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());

                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                    QqZpqAdapter mExpressAdapter3 = new QqZpqAdapter(listmap);
                                    mExpressAdapter3.setOnItemClickListener((BaseAdapter.OnItemClickListener<HashMap>) (view1, item3, position3) -> {
                                        // Each click inflates its own dialog layout and
                                        // AlertDialog, so nothing is shared between previews.
                                        DialogTpBinding dialogTpBinding = DialogTpBinding.inflate(LayoutInflater.from(QqZpqActivity.this.context));
                                        AlertDialog d = new MaterialAlertDialogBuilder(QqZpqActivity.this.context).create();
                                        d.setTitle("图片查看");
                                        d.setView(dialogTpBinding.getRoot());
                                        d.show();
                                        WindowManager.LayoutParams params = d
                                                .getWindow()
                                                .getAttributes();
                                        // Integer division truncates before scaling: a
                                        // 1080-pixel-wide screen gives 1080/10*9 = 972, and 1085
                                        // also gives 108*9 = 972.
                                        params.width = QqZpqActivity.this.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                                        d.getWindow().setAttributes(params);
                                        dialogTpBinding.button1.setText("取消");
                                        dialogTpBinding.button1.setOnClickListener(view2 -> d.dismiss());
                                        dialogTpBinding.button2.setText("保存");
                                        dialogTpBinding.button2.setOnClickListener(view3 -> {
                                            // The preview closes first, so only the loading dialog
                                            // is up while the save runs.
                                            d.dismiss();
                                            try {
                                                DialogUtils.showLoadingDialog(QqZpqActivity.this.context);
                                                // The save loads the item's "pic" value again as a
                                                // Bitmap rather than reusing the preview image.
                                                Glide.with(QqZpqActivity.this.context)
                                                        .asBitmap()
                                                        .load(String.valueOf(item3.get("pic")))
                                                        .into(new SimpleTarget<Bitmap>() {
                                                            @Override
                                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                                // A failed download only closes the loading dialog;
                                                                // no file is written.
                                                                DialogUtils.dismissCurrentDialog();
                                                            }

                                                            @Override
                                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
                                                                // Writing the file runs on a new thread so the disk
                                                                // work stays off the main thread on which Glide
                                                                // delivers onResourceReady.
                                                                new Thread(() -> {
                                                                    // The file name is built by TimestampFormatter from
                                                                    // the "Image-" prefix, the time formatted as
                                                                    // HH-mm-ss and the ".png" suffix.
                                                                    String path = DialogUtils.saveBitmap(
                                                                            view3.getContext(),
                                                                            resource,
                                                                            "/夸父工具箱/QQ照片墙/",
                                                                            TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Image-"), ".png")
                                                                    );
                                                                    // A null path means no file was saved, and the else
                                                                    // branch then only closes the loading dialog.
                                                                    if (path != null) {
                                                                        DialogUtils.dismissCurrentDialog();
                                                                        // Scanning makes the new file visible to the media
                                                                        // store; the Alerter with the saved path is shown
                                                                        // from the scan callback, so it appears only after
                                                                        // the scan finishes.
                                                                        MediaScannerConnection.scanFile((Activity) view3.getContext(), new String[]{path}, null, (p, u) -> {
                                                                            // The content Uri from the scan goes into the intent
                                                                            // that ActivityUtils.resolveActivity receives, and
                                                                            // its result is what Alerter.create is given.
                                                                            Intent viewIntent = ViewIntentFactory.createViewIntent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, u);
                                                                            Alerter.create(ActivityUtils.resolveActivity((Activity) view3.getContext(), viewIntent, view3))
                                                                                    .setTitle(R.string.保存成功)
                                                                                    .setText(getString(R.string.已保存到) + path)
                                                                                    .setBackgroundColorInt(QqZpqActivity.this.getResources().getColor(R.color.success))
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
                                        // The preview loads the same "pic" value at full size,
                                        // because SIZE_ORIGINAL skips downsampling, without
                                        // animation and at IMMEDIATE priority;
                                        // ImageLoader2.applyOptions gets the request with true
                                        // before it is bound to the dialog's image view.
                                        ImageLoader2.applyOptions(true,
                                                Glide.with(QqZpqActivity.this.context)
                                                        .load(item3.get("pic"))
                                                        .dontAnimate()
                                                        .override(Target.SIZE_ORIGINAL)
                                                        .priority(Priority.IMMEDIATE)
                                        ).into(dialogTpBinding.imageView);
                                    });
                                    // A vertical LinearLayoutManager is set on each response
                                    // before the new adapter is attached.
                                    binding.rv.setLayoutManager(new LinearLayoutManager(context));
                                    binding.rv.setAdapter(mExpressAdapter3);
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    // A malformed body or a missing map ends here, and the
                                    // previously attached adapter stays in place.
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            }
        });

        // The end icon replaces the field with the clipboard text from DialogUtils, which also
        // triggers the watcher above.
        binding.textInputLayout.setEndIconOnClickListener(view -> binding.textInputEditText.setText(DialogUtils.getClipboardText(context)));
    }
}
