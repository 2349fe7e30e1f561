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

/**
 * 桌面视频壁纸: the user picks a video; it is copied into the app's storage, previewed here, and
 * its path is stored in the "video" preferences ("path", "voice") that VideoLiveWallpaper plays
 * from. 设为桌面壁纸 opens the system screen that sets VideoLiveWallpaper as the live wallpaper.
 */
public class VideoWallpaperActivity extends AppCompatActivity {

    private static final int REQUEST_VIDEO = 2101;

    private SharedPreferences prefs;
    private VideoView videoView;
    private TextView state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_wallpaper);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("桌面视频壁纸");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        prefs = getApplicationContext().getSharedPreferences("video", Context.MODE_MULTI_PROCESS);
        videoView = findViewById(R.id.videoView);
        state = findViewById(R.id.state);
        SwitchCompat voice = findViewById(R.id.voice);
        MaterialButton pick = findViewById(R.id.button1);
        MaterialButton apply = findViewById(R.id.button2);

        voice.setChecked(prefs.getBoolean("voice", false));
        voice.setOnCheckedChangeListener((button, checked) -> {
            prefs.edit().putBoolean("voice", checked).apply();
            if (checked) {
                VideoLiveWallpaper.sendUnmuteBroadcast(this);
            } else {
                VideoLiveWallpaper.sendMuteBroadcast(this);
            }
        });

        pick.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(Intent.createChooser(intent, "选择视频"), REQUEST_VIDEO);
            } catch (ActivityNotFoundException e) {
                ToastUtils2.showDefault("没有可用的文件选择器");
            }
        });

        apply.setOnClickListener(v -> {
            String path = prefs.getString("path", "");
            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                ToastUtils2.showDefault("请先选择视频");
                return;
            }
            try {
                VideoLiveWallpaper.openWallpaperPicker(this);
            } catch (ActivityNotFoundException e) {
                try {
                    Intent chooser = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    startActivity(chooser);
                } catch (ActivityNotFoundException e2) {
                    ToastUtils2.showDefault("系统不支持动态壁纸");
                }
            }
        });

        String path = prefs.getString("path", "");
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            preview(path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_VIDEO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        state.setText("正在导入视频…");
        new Thread(() -> {
            File out = new File(getFilesDir(), "wallpaper/video_wallpaper.mp4");
            File tmp = new File(getFilesDir(), "wallpaper/video_wallpaper.mp4.tmp");
            boolean ok = copy(uri, tmp) && tmp.renameTo(out);
            if (!ok) tmp.delete();
            runOnUiThread(() -> {
                if (!ok) {
                    state.setText("视频导入失败");
                    return;
                }
                prefs.edit().putString("path", out.getAbsolutePath()).apply();
                preview(out.getAbsolutePath());
            });
        }).start();
    }

    private boolean copy(Uri uri, File out) {
        File dir = out.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) return false;
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return false;
            byte[] buf = new byte[64 * 1024];
            int n;
            long total = 0;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
                total += n;
            }
            return total > 0;
        } catch (Exception e) {
            return false;
        }
    }

    private void preview(String path) {
        state.setText("当前视频：" + path + "\n点击“设为桌面壁纸”应用");
        videoView.setVideoPath(path);
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            mp.setVolume(0f, 0f);
            videoView.start();
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            state.setText("无法播放该视频，请换一个");
            return true;
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String path = prefs.getString("path", "");
        if (!TextUtils.isEmpty(path)) videoView.start();
    }
}
