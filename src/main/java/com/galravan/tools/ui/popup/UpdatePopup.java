/*
 * Shows a centered update dialog built from an UpdateData. It displays the message and hides the
 * close and skip controls when the update is forced. It offers three routes: open downUrl in a
 * browser, skip (optionally ignoring this version), or download inside the app. The in-app route
 * resolves downUrl3 into a direct link through AsyncCallbacks.fetch and measures that link with a
 * HEAD request on a worker thread. Back on the main thread, it hands either the resolved link or
 * the fallback downUrl2 to DownloadManager, whose progress callbacks fill the progress bar.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.dialog.NumberProgressBar;
import com.azhon.appupdate.manager.DownloadManager;
import com.galravan.tools.R;
import com.galravan.tools.entity.UpdateData;
import app.util2.ClipboardUtils;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.belnofen.chatgpt.helper.AsyncCallbacks;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import config.AppConfig;

import com.azhon.appupdate.config.UpdateConfiguration;

import okhttp3.Call;

import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

/**
 * 自定义UI
 */
public class UpdatePopup extends CenterPopupView {
    private String TAG = "UpdatePopup";
    private NumberProgressBar progressBar;
    private UpdateData mUpdateData;
    /**
     * Only downloading does real work; the other overrides just defer to the adapter.
     */
    private OnDownloadListenerAdapter listenerAdapter = new OnDownloadListenerAdapter() {
        @Override
        public void error(Exception e) {
            super.error(e);
        }

        @Override
        public void done(File apk) {
            super.done(apk);
        }

        @Override
        public void downloading(int max, int progress) {
            // progressBar is assigned in onCreate, so progress reported before then is dropped.
            if (progressBar != null) {
                progressBar.setMax(100);
                // The double cast avoids integer division; for example, max 2,000,000 and progress
                // 500,000 give 0.25 * 100 = 25 percent.
                progressBar.setProgress((int) ((double) progress / max * 100));
            }
        }

        @Override
        public void cancel() {
            super.cancel();
        }

        @Override
        public void start() {
            super.start();
        }
    };

    public UpdatePopup(@NonNull Context context, UpdateData updateData) {
        super(context);
        mUpdateData = updateData;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_update;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        View root = findViewById(R.id.root);
        // The background uses the light popup color and whatever corner radius the popup was
        // configured with.
        root.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color), popupInfo.borderRadius));
        progressBar = root.findViewById(R.id.number_progress_bar);
        // The bar stays hidden until appupdate starts a download.
        progressBar.setVisibility(GONE);
        // With null update data, none of the buttons gets a listener.
        if (mUpdateData != null) {
            // A forced update removes the close button, and further down it also hides the skip
            // controls.
            if (mUpdateData.isForce()) {
                findViewById(R.id.close).setVisibility(GONE);
            } else {
                findViewById(R.id.close).setVisibility(VISIBLE);
                findViewById(R.id.close).setOnClickListener(v -> dismiss());
            }
            ((TextView) findViewById(R.id.content)).setText(mUpdateData.getUpdateMsg());
            findViewById(R.id.update).setOnClickListener(v -> parseLanZouUrl());
            findViewById(R.id.update2).setOnClickListener(v -> {
                try {
                    // The action string is the standard view intent; if starting it throws, the
                    // URL is copied to the clipboard and the user is told to open it manually.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mUpdateData.getDownUrl()));
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ClipboardUtils.copyText(getContext(), mUpdateData.getDownUrl());
                    ToastUtils2.showDefault("打开浏览器失败，已复制更新地址，请自行打开浏览器更新");
                }
            });
            AppCompatCheckBox ignoreCheckBox = findViewById(R.id.ignoreCheckBox);
            AppCompatTextView notUpdateView = findViewById(R.id.notupdate);
            ignoreCheckBox.setVisibility(mUpdateData.isForce() ? GONE : VISIBLE);
            notUpdateView.setVisibility(mUpdateData.isForce() ? GONE : VISIBLE);
            notUpdateView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ignore flag is stored against this versionCode only when the box is
                    // checked; otherwise skipping just closes the dialog this time.
                    if (ignoreCheckBox.isChecked()) {
                        AppConfig.setIgnoreUpdate(mUpdateData.getVersionCode(), true);
                    }
                    dismiss();
                }
            });
        }
    }

    private void appupdate() {
        // Downloads from downUrl2, which is the route every failed resolution falls back to.
        appupdate(mUpdateData.getDownUrl2());
    }

    private void appupdate(String downUrl) {
        // Closes the loading dialog that parseLanZouUrl opened.
        DialogUtils.dismissCurrentDialog();
        progressBar.setVisibility(VISIBLE);

        final UpdateConfiguration config = new UpdateConfiguration();
        config.setListener(listenerAdapter);
        // The APK name is fixed, so every download is saved under the same file name.
        DownloadManager.getInstance(getContext())
                .setApkName("cosmostools.apk")
                .setApkUrl(downUrl)
                .setSmallIcon(R.drawable.img_author_avatar)
                .setConfiguration(config)
                .download();
    }

    private void getDownUrl() {
        // Asks a proxy endpoint to resolve downUrl3; a network error, a non-200 code or a parse
        // failure all fall back to downUrl2.
        OkHttpUtils
                .get()
                .url("http://api.example/index.php?r=proxy/parseLanzous&url=" + mUpdateData.getDownUrl3())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        startUpdate();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject reply = (JSONObject) JSON.parse(response);
                            int code = reply.getIntValue("code");
                            if (code == 200) {
                                String url = reply.getString("url");
                                // The HEAD probe is blocking network I/O, so it runs off the main
                                // thread and posts its result back.
                                new Thread(() -> {
                                    long fileLength = getFileLength(url);
                                    // For example, 80,000 bytes / 1024 = 78, which is below 100,
                                    // so downUrl2 is used; a probe that returns 0 or -1 also lands
                                    // here.
                                    if (fileLength / 1024 < 100) {//小于100kb
                                        MainThreadUtils.post(() -> startUpdate());
                                    } else {
                                        MainThreadUtils.post(() -> startUpdateWithUrl(url));
                                    }
                                }).start();
                            } else {
                                startUpdate();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            startUpdate();
                        }
                    }

                    private void startUpdate() {
                        appupdate();
                    }

                    private void startUpdateWithUrl(String url) {
                        appupdate(url);
                    }
                });
    }

    /**
     * Returns the Content-Length reported for a HEAD request: 0 for a null or empty path or any
     * failure, and -1 when the server reports no length.
     */
    private static long getFileLength(String remoteFilePath) {
        URL url;
        HttpURLConnection conn = null;
        try {
            if (remoteFilePath == null || "".equals(remoteFilePath)) {
                return 0;
            } else {
                url = new URL(remoteFilePath);
            }
            try {
                conn = (HttpURLConnection) url.openConnection();
                // The five-second limits keep the probe thread from hanging on an unresponsive
                // host.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.setRequestMethod("HEAD");
                // The probe identifies itself with a desktop browser User-Agent instead of the
                // default one.
                String UA = "Mozilla/5.0 (Windows 7; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/47.0.2526.73 Safari/537.36 YNoteCef/5.8.0.1 (Windows)";
                conn.setRequestProperty("User-Agent", UA);
                return conn.getContentLength();
            } catch (IOException e) {
                return 0;
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void parseLanZouUrl() {
        // The loading dialog opened here stays up until appupdate dismisses it.
        DialogUtils.showLoadingDialog(contentView.getContext());
        String url3 = mUpdateData.getDownUrl3();
        // The first callback receives the resolved URL and the second handles failure; each
        // returns null to meet the callback's return type.
        AsyncCallbacks.fetch(getContext(), url3, (String url) -> {
            new Thread(() -> {
                long fileLength = getFileLength(url);
                if (fileLength / 1024 < 100) {//小于100kb
                    MainThreadUtils.post(() -> startUpdate());
                } else {
                    MainThreadUtils.post(() -> startUpdateWithUrl(url));
                }
            }).start();
            return null;
        }, (o) -> {
            // When resolution fails, the download goes to downUrl2 directly, without a size probe.
            startUpdate();
            return null;
        });
    }

    private void startUpdate() {
        appupdate();
    }

    private void startUpdateWithUrl(String apkUrl) {
        appupdate(apkUrl);
    }

}
