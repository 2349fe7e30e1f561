package com.galravan.tools.ui.activity;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.galravan.tools.R;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.VideoLiveWallpaper;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Video wallpaper preview: plays the chosen wallpaper video (extras "url" and "title") in a loop.
 * 设为桌面壁纸 downloads it into the app's storage, stores its path in the "video" preferences
 * ("path", "voice") that VideoLiveWallpaper plays from, and opens the system screen that sets
 * VideoLiveWallpaper as the live wallpaper.
 */
public class VideoWallpaperPlayerActivity extends AppCompatActivity {

    private SharedPreferences prefs;
    private VideoView videoView;
    private TextView state;
    private String url;
    private volatile boolean downloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_wallpaper_player);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        toolbar.setTitle(TextUtils.isEmpty(title) || "null".equals(title) ? "视频壁纸" : title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        prefs = getApplicationContext().getSharedPreferences("video", Context.MODE_MULTI_PROCESS);
        videoView = findViewById(R.id.videoView);
        state = findViewById(R.id.state);
        SwitchCompat voice = findViewById(R.id.voice);
        MaterialButton apply = findViewById(R.id.button1);

        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            ToastUtils2.showDefault("视频地址为空");
            finish();
            return;
        }

        voice.setChecked(prefs.getBoolean("voice", false));
        voice.setOnCheckedChangeListener((button, checked) -> {
            prefs.edit().putBoolean("voice", checked).apply();
            if (checked) {
                VideoLiveWallpaper.sendUnmuteBroadcast(this);
            } else {
                VideoLiveWallpaper.sendMuteBroadcast(this);
            }
        });

        apply.setOnClickListener(v -> {
            if (downloading) {
                ToastUtils2.showDefault("正在下载视频，请稍候");
                return;
            }
            downloadAndApply();
        });

        state.setText("正在加载预览…");
        videoView.setVideoURI(Uri.parse(url));
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            mp.setVolume(0f, 0f);
            state.setText("预览中，点击“设为桌面壁纸”应用");
            videoView.start();
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            state.setText("无法预览该视频，仍可设为壁纸");
            return true;
        });
    }

    private void downloadAndApply() {
        downloading = true;
        state.setText("正在下载视频…");
        new Thread(() -> {
            File out = new File(getFilesDir(), "wallpaper/video_wallpaper.mp4");
            boolean ok = download(url, out);
            runOnUiThread(() -> {
                downloading = false;
                if (isFinishing()) return;
                if (!ok) {
                    state.setText("视频下载失败");
                    ToastUtils2.showDefault("视频下载失败");
                    return;
                }
                prefs.edit().putString("path", out.getAbsolutePath()).apply();
                state.setText("已下载：" + out.getAbsolutePath());
                openPicker();
            });
        }).start();
    }

    private boolean download(String address, File out) {
        File dir = out.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) return false;
        File part = new File(out.getAbsolutePath() + ".part");
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(address).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) return false;
            long total = 0;
            try (InputStream in = body.byteStream(); OutputStream os = new FileOutputStream(part)) {
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = in.read(buf)) != -1) {
                    os.write(buf, 0, n);
                    total += n;
                }
            }
            if (total <= 0) return false;
            return (!out.exists() || out.delete()) && part.renameTo(out);
        } catch (Exception e) {
            part.delete();
            return false;
        }
    }

    private void openPicker() {
        try {
            VideoLiveWallpaper.openWallpaperPicker(this);
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
            } catch (ActivityNotFoundException e2) {
                ToastUtils2.showDefault("系统不支持动态壁纸");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null && !TextUtils.isEmpty(url)) videoView.start();
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) videoView.stopPlayback();
        super.onDestroy();
    }
}
