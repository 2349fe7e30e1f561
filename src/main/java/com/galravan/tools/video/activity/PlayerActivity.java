package com.galravan.tools.video.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.galravan.tools.R;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.video.entity.DetailEntity;
import com.galravan.tools.video.entity.ISearchResult;
import com.galravan.tools.video.entity.VideoEpsodeEntity;
import com.galravan.tools.video.popup.ParsingPopup;
import com.galravan.tools.video.popup.VideoEpisodePopup;
import com.galravan.tools.video.popup.VideoInfoPopup;
import com.galravan.tools.video.utils.ProgressCacheManager;
import com.galravan.tools.video.widget.TitleView;
import com.google.android.material.appbar.MaterialToolbar;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 影视搜索 player: plays the chosen title's first episode; the synopsis (tap on it) and the
 * episode list (选集) open in their popups, and a tapped episode plays. A link that is a media
 * file (m3u8, mp4, ...) plays at once; a play page (sources that need parsing) is loaded in a
 * hidden WebView, with the parsing popup up, and the first media address it requests is played.
 * At the end of an episode the next one starts.
 */
public class PlayerActivity extends AppCompatActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_PARSE = "parse";
    public static final String EXTRA_DETAIL = "detail";

    private static final long SNIFF_TIMEOUT_MS = 30_000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoView videoView;
    private TitleView titleView;
    private WebView sniffView;
    private TextView stateText;
    private ParsingPopup parsingPopup;
    private final List<VideoEpsodeEntity> episodes = new ArrayList<>();
    private boolean parse;
    private int current = -1;
    private boolean sniffing;
    private final Runnable sniffTimeout = () -> {
        if (sniffing) {
            stopSniffing();
            stateText.setText("解析失败，请换一集或换一个片源");
            ToastUtils2.showDefault("解析失败");
        }
    };

    /** Opens the player for a search result and the detail (episodes) loaded for it. */
    public static void start(Context context, String title, ISearchResult model, DetailEntity result) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SOURCE, model != null ? model.getSource() : null);
        intent.putExtra(EXTRA_PARSE, model != null && model.isParse());
        intent.putExtra(EXTRA_DETAIL, result);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String source = getIntent().getStringExtra(EXTRA_SOURCE);
        parse = getIntent().getBooleanExtra(EXTRA_PARSE, false);
        DetailEntity detail = (DetailEntity) getIntent().getSerializableExtra(EXTRA_DETAIL);

        toolbar.setTitle(TextUtils.isEmpty(title) ? "影视播放" : title);
        if (!TextUtils.isEmpty(source)) {
            toolbar.setSubtitle("来源：" + source);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        videoView = findViewById(R.id.video_view);
        stateText = findViewById(R.id.tv_state);
        TextView infoText = findViewById(R.id.tv_info);
        sniffView = findViewById(R.id.web_sniff);

        if (detail != null && detail.getPlayerData() != null) {
            episodes.addAll(detail.getPlayerData());
        }
        String info = detail == null || TextUtils.isEmpty(detail.getInfo()) ? "剧情介绍：无" : detail.getInfo();
        infoText.setText(info);
        infoText.setOnClickListener(v -> new XPopup.Builder(this).asCustom(new VideoInfoPopup(this, info)).show());
        if (episodes.isEmpty()) {
            ToastUtils2.showDefault("获取片源失败");
            finish();
            return;
        }
        for (VideoEpsodeEntity e : episodes) {
            e.setPlay(false);
        }

        videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        videoView.setProgressManager(new ProgressCacheManager());
        StandardVideoController controller = new StandardVideoController(this);
        titleView = new TitleView(this);
        titleView.setTitle(title);
        titleView.setShowEpisode(episodes.size() > 1);
        controller.addControlComponent(titleView);
        videoView.setVideoController(controller);
        videoView.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED && current + 1 < episodes.size()) {
                    play(current + 1);
                } else if (playState == BaseVideoView.STATE_ERROR) {
                    stateText.setText("播放出错，请换一集或换一个片源");
                }
            }
        });

        findViewById(R.id.bt_episode).setOnClickListener(v -> showEpisodes());

        setUpSniffer();
        play(0);
    }

    /** Marks the episode as playing and plays its link, parsing it first when needed. */
    private void play(int index) {
        if (index < 0 || index >= episodes.size()) {
            return;
        }
        current = index;
        for (int i = 0; i < episodes.size(); i++) {
            episodes.get(i).setPlay(i == index);
        }
        VideoEpsodeEntity episode = episodes.get(index);
        titleView.setEpisodes(episodes, index + 1, (e, position) -> play(position));
        String url = episode.getVideoUrl();
        if (TextUtils.isEmpty(url)) {
            stateText.setText("播放地址为空");
            return;
        }
        if (!parse && isMediaUrl(url)) {
            playUrl(episode.getVideoName(), url);
        } else {
            sniff(episode.getVideoName(), url);
        }
    }

    /** The episode list in its popup, the playing one marked; a tap plays the episode. */
    private void showEpisodes() {
        VideoEpisodePopup popup = new VideoEpisodePopup(this);
        new XPopup.Builder(this).asCustom(popup).show();
        popup.getAdapter().setChecked(current);
        popup.getAdapter().setList(episodes);
        popup.getAdapter().setOnItemClickListener((adapter, view, position) -> {
            popup.dismiss();
            play(position);
        });
    }

    private void playUrl(String name, String url) {
        stopSniffing();
        stateText.setText("正在播放：" + (TextUtils.isEmpty(name) ? "" : name));
        videoView.release();
        videoView.setUrl(url);
        videoView.start();
    }

    private static boolean isMediaUrl(String url) {
        String u = url.toLowerCase(Locale.ROOT);
        int q = u.indexOf('?');
        String path = q >= 0 ? u.substring(0, q) : u;
        return path.endsWith(".m3u8") || path.endsWith(".mp4") || path.endsWith(".flv")
                || path.endsWith(".mkv") || path.endsWith(".ts") || u.contains(".m3u8");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpSniffer() {
        WebSettings settings = sniffView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(true);
        sniffView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                final String found = request.getUrl() != null ? request.getUrl().toString() : null;
                if (sniffing && found != null && isMediaUrl(found)) {
                    handler.post(() -> {
                        if (sniffing && current >= 0) {
                            playUrl(episodes.get(current).getVideoName(), found);
                        }
                    });
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
    }

    private void sniff(String name, String pageUrl) {
        videoView.release();
        sniffing = true;
        stateText.setText("正在解析：" + (TextUtils.isEmpty(name) ? "" : name) + "…");
        handler.removeCallbacks(sniffTimeout);
        handler.postDelayed(sniffTimeout, SNIFF_TIMEOUT_MS);
        if (parsingPopup == null) {
            parsingPopup = (ParsingPopup) new XPopup.Builder(this).asCustom(new ParsingPopup(this)).show();
        }
        sniffView.loadUrl(pageUrl);
    }

    private void stopSniffing() {
        sniffing = false;
        handler.removeCallbacks(sniffTimeout);
        if (parsingPopup != null) {
            parsingPopup.dismiss();
            parsingPopup = null;
        }
        if (sniffView != null) {
            sniffView.stopLoading();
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
        if (videoView != null) videoView.resume();
    }

    @Override
    protected void onDestroy() {
        stopSniffing();
        handler.removeCallbacksAndMessages(null);
        if (videoView != null) videoView.release();
        if (sniffView != null) sniffView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (videoView != null && videoView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
