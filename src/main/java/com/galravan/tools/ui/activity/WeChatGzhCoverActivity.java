/*
 * Gates entry behind a VIP check, then lets the user enter a page address and downloads that page
 * as text. It pulls an image address out of the page from the text between a `var msg_cdn_url = "`
 * marker and the closing `";`. A found address goes through displayImage to showImage, which
 * previews it in a dialog. Pressing save reloads the full bitmap with Glide and hands it to
 * saveImage on a new thread, which writes a PNG and requests a media scan. The loading dialog from
 * DialogUtils is shown before each network step and dismissed when the page request returns or the
 * bitmap load fails.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galravan.tools.R;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.helper.ViewIntentFactory;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.DialogUtils;
import app.util2.StringUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;
import com.tapadoo.alerter.Alerter;

import java.text.SimpleDateFormat;

import app.http2.StringCallback;

public class WeChatGzhCoverActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // This check runs before setContentView, so a refused check finishes the activity without
        // inflating the layout or binding any view.
        if (!VipFunctionManager.getInstance().requireVipFunction(this, "微信公众号封面")) {
            finish();
            return;
        }
        
        setContentView(R.layout.activity_wechat_gzh_cover);
        // ButterKnife fills the @BindView fields from the inflated layout, so this call must come
        // after setContentView and before any field is used below.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("获取微信公众号封面");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener((View.OnClickListener) view -> onBackPressed());
        textInputEditText = findViewById(R.id.textInputEditText);
        textInputLayout = findViewById(R.id.textInputLayout);
        // Clearing the error as soon as the text starts to change hides the "enter an address"
        // message once the user types again; the other two callbacks do nothing.
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        fab.setOnClickListener(v -> {
            // An empty field shows the error and sends no request. A non-empty field still needs a
            // login, which is checked only at click time.
            if (TextUtils.isEmpty(textInputEditText.getText())) {
                textInputLayout.setError(getString(R.string.请输入网址));
                textInputLayout.setErrorEnabled(true);
            } else {
                if (!VipFunctionManager.getInstance().requireLoginForFunction(this, "微信公众号封面")) {
                    return;
                }
                
                DialogUtils.showLoadingDialog(WeChatGzhCoverActivity.this);
                // The typed text is used as the request address as it stands, with no scheme or
                // format check here. The callback receives the response body in its first
                // parameter.
                HttpRequest.build(WeChatGzhCoverActivity.this, textInputEditText.getText().toString())
                        .addHeaders("Charset", "UTF-8")
                        .setResponseListener(new StringCallback() {
                            @Override
                            public void onString(String url, Exception error) {
                                // The dialog is dismissed before parsing, so it closes whether or
                                // not an address is found.
                                DialogUtils.dismissCurrentDialog();
                                try {
                                    // When nothing usable is extracted (q null or empty), only the
                                    // failure alert shows. Any exception from parsing or display
                                    // is caught below and only printed.
                                    String q = StringUtils.substringBetween(url, "var msg_cdn_url = \"", "\";");
                                    if (TextUtils.isEmpty(q)) {
                                        Alerter.create(WeChatGzhCoverActivity.this)
                                                .setTitle("获取失败")
                                                .setBackgroundColorInt(getResources().getColor(R.color.error))
                                                .show();
                                    } else {
                                        // The extracted address is shown as a toast before the
                                        // preview dialog opens.
                                        ToastUtils2.showDefault(q);
                                        displayImage(WeChatGzhCoverActivity.this, q);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .doGet();
            }
        });
    }

    /**
     * Builds a preview dialog from dialog_tp, with button1 as cancel and button2 as save. The
     * preview loads a 10% thumbnail first at immediate priority. Save starts a separate bitmap
     * load of the same url rather than reusing the previewed image.
     */
    private void showImage(final String url) {
        final AlertDialog dialog = new MaterialAlertDialogBuilder(this).create();
        View v = View.inflate(this, R.layout.dialog_tp, null);
        dialog.setView(v);
        dialog.show();
        ImageView imageView = v.findViewById(R.id.imageView);
        MaterialButton button1 = v.findViewById(R.id.button1);
        MaterialButton button2 = v.findViewById(R.id.button2);
        button1.setText(R.string.取消);
        button1.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
        button1.setTextColor(getResources().getColor(R.color.editTextColor));
        button2.setText(R.string.保存);
        button2.setBackgroundColor(getResources().getColor(R.color.zts));
        button2.setTextColor(getResources().getColor(R.color.white));
        Glide.with(this)
                .load(url)
                .thumbnail(0.1f)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .into(imageView);
        button1.setOnClickListener((View.OnClickListener) view -> dialog.dismiss());
        button2.setOnClickListener((View.OnClickListener) view -> {
            // The preview closes first, then the loading dialog covers the bitmap download.
            dialog.dismiss();
            try {
                DialogUtils.showLoadingDialog(WeChatGzhCoverActivity.this);
                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                // Saving runs on a new thread so writing the file does not block
                                // the main thread. The clicked button view is passed along to
                                // supply a context.
                                new Thread(() -> saveImage(view, bitmap)).start();
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // On failure the loading dialog closes and an error alert shows;
                                // nothing is saved.
                                DialogUtils.dismissCurrentDialog();
                                Alerter.create(WeChatGzhCoverActivity.this)
                                        .setTitle("获取失败")
                                        .setBackgroundColorInt(getResources().getColor(R.color.error))
                                        .show();
                            }
                        });
            } catch (Exception ignored) {
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The division happens before the multiply, in integers. A 1080 px screen gives 108 * 9 =
        // 972 px. A 1085 px screen also gives 972, because the remainder is dropped. The dialog
        // ends up about 90% of the screen width.
        lp.width = (getResources().getDisplayMetrics().widthPixels) / 10 * 9;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Runs on the worker thread started by the save button. It builds a file name from the current
     * time and writes the bitmap through DialogUtils.saveBitmap under a fixed folder. A non-null
     * returned path means the file was written.
     */
    private void saveImage(final View v, final Bitmap bitmap) {
        Context context = v.getContext();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH-mm-ss");
        String appendName = TimestampFormatter.appendTimestamp(dateFormat, new StringBuilder("Image-"), ".png");
        String file = DialogUtils.saveBitmap(context, bitmap, "/夸父工具箱/微信公众号封面/", appendName);
        if (file != null) {
            // Scanning the new file makes it visible to the media store. The completion callback
            // builds a view intent for the scanned uri and shows a success alert with the saved
            // path.
            MediaScannerConnection.scanFile((Activity) v.getContext(), new String[]{file}, null, (path, uri) -> {
                Intent intent = ViewIntentFactory.createViewIntent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
                Alerter.create(ActivityUtils.resolveActivity((Activity) v.getContext(), intent, v))
                        .setTitle(R.string.保存成功)
                        .setText(getString(R.string.已保存到) + file)
                        .setBackgroundColorInt(getResources().getColor(R.color.success))
                        .show();
            });
        } else {
            // A null path means nothing was written, so only the loading dialog is closed, with no
            // alert.
            DialogUtils.dismissCurrentDialog();
        }
    }

    /**
     * Static entry point used from the network callback. It only forwards to the instance method
     * showImage.
     */
    public static void displayImage(WeChatGzhCoverActivity activity, String url) {
        activity.showImage(url);
    }
}
