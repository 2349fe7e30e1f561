package com.galravan.tools.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galravan.tools.R;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Plays one video or live stream. Extras: "url" (the address to play), "title" (shown in the
 * toolbar) and "islive" (true for live channels, shown as the subtitle). Callers: IptvActivity,
 * LiveChinaActivity, MovieDetailsActivity.
 */
public class PlayerActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_LIVE = "islive";

    private VideoView videoView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        url = getIntent().getStringExtra(EXTRA_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        boolean isLive = getIntent().getBooleanExtra(EXTRA_LIVE, false);

        toolbar.setTitle(TextUtils.isEmpty(title) ? "视频播放" : title);
        toolbar.setSubtitle(isLive ? "直播" : "点播");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        videoView = findViewById(R.id.videoview);
        TextView urlText = findViewById(R.id.url);
        MaterialButton fullScreen = findViewById(R.id.button1);
        MaterialButton copy = findViewById(R.id.button2);

        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            ToastUtils2.showDefault("播放地址为空");
            finish();
            return;
        }
        urlText.setText(url);

        videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        StandardVideoController controller = new StandardVideoController(this);
        videoView.setVideoController(controller);
        videoView.setUrl(url);
        videoView.start();

        fullScreen.setOnClickListener(v -> videoView.startFullScreen());
        copy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setPrimaryClip(ClipData.newPlainText("url", url));
                ToastUtils2.showDefault("已复制播放地址");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) videoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) videoView.release();
    }

    @Override
    public void onBackPressed() {
        if (videoView != null && videoView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
