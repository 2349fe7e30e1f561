/*
 * Lets the user type text, posts it as a form field to a remote image service and shows the
 * returned picture, then saves that picture to shared storage on request. The first button drives
 * the request and then a Glide load into binding.img. The second reads the bitmap back from
 * binding.img, so saving needs a loaded image. Both flows open the loading dialog through
 * DialogUtils and close it through dismissCurrentDialog in their completion and error handlers.
 */
package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityPlacardBinding;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.FileUtils;
import com.galravan.tools.utils.DialogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 小人举牌生成器
 */
public class PlacardActivity extends BaseActivity<ActivityPlacardBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The test compares the whole uiMode value rather than a masked part of it, so dark icons
        // are chosen for every value other than exactly 33.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("小人举牌生成");
        binding.ctl.setSubtitle("输入文字生成小人举牌图片");
        binding.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

        DialogUtils.applyBottomInsets(binding.linear, 10);
        binding.button1.setOnClickListener(view -> {
            // An empty field only shows a toast, and no request is sent and no dialog is opened.
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
            } else {
                // The loading dialog opened here is closed in onError, when the image load fails,
                // or once a non-null bitmap arrives.
                DialogUtils.showLoadingDialog(context);

                Map<String, String> params = new HashMap<>();
                params.put("c", binding.textInputEditText.getText().toString());
                PostFormBuilder builder = OkHttpUtils.post()
                        .url("http://www.atoolbox.net/Api/GetHoldUpSignImage.php");
                builder.params(params).build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // The response body is passed straight to Glide as the image source, so
                        // the service must answer with a string Glide can resolve, such as a URL.
                        Glide.with(context).asBitmap().load(response).into(new BitmapImageViewTarget(binding.img) {
                            @Override
                            public void setResource(Bitmap bitmap) {
                                if (bitmap != null) {
                                    DialogUtils.dismissCurrentDialog();
                                    // Setting the bitmap directly leaves a BitmapDrawable in
                                    // binding.img, which the save handler casts back to get the
                                    // bitmap.
                                    binding.img.setImageBitmap(bitmap);
                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                DialogUtils.dismissCurrentDialog();
                                ToastUtils2.showDefault("获取图片失败");
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        new StringBuilder().append("error: ").append(e);
                        DialogUtils.dismissCurrentDialog();
                        ToastUtils2.showDefault("获取图片失败");
                    }
                });
            }
        });
        binding.button2.setOnClickListener(view -> {
            // The dialog opens even when no image exists yet, and the worker thread closes it
            // again in that case.
            DialogUtils.showLoadingDialog(context);

            new Thread(() -> {
                if (binding.img.getDrawable() == null) {
                    DialogUtils.dismissCurrentDialog();
                    ToastUtils2.showDefault("请先生成图片后再执行保存操作哦！");
                } else {
                    // The cast relies on the drawable having been set through setImageBitmap
                    // above.
                    Bitmap image = ((BitmapDrawable) binding.img.getDrawable()).getBitmap();
                    // The file goes into an 图片 folder under a folder named after the app. Its name
                    // is built by TimestampFormatter from the Image- prefix, an HH-mm-ss time and
                    // the .png suffix.
                    String saveImagePath = DialogUtils.saveBitmap(context, image, "/" +
                            getString(R.string.app_name) + "/图片/",
                            TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Image-"), ".png"));
                    // A null path means saveBitmap produced no file, so only the dialog is closed,
                    // with no message.
                    if (saveImagePath != null) {
                        //保存图片后发送广播通知更新数据库
                        MediaScannerConnection.scanFile(context, new String[]{saveImagePath}, null, (path, uri) -> {
                            // After the scanner reports the new file, a scan intent for its uri is
                            // also broadcast.
                            Intent mediaScanIntent = ViewIntentFactory.createViewIntent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                            context.sendBroadcast(mediaScanIntent);
                            DialogUtils.dismissCurrentDialog();
                            // The toast is posted to the UI thread because the scan callback may
                            // arrive on another thread.
                            runOnUiThread(() -> {
                                Toast.makeText(context, "已保存到：" + DialogUtils.extractBetween(context, saveImagePath, FileUtils.getStorageRoot(), ""), Toast.LENGTH_SHORT).show();
                            });
                        });
                    } else {
                        DialogUtils.dismissCurrentDialog();
                    }
                }
            }).start();
        });

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any error state on the input layout is cleared as soon as the user edits the
                // text.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
