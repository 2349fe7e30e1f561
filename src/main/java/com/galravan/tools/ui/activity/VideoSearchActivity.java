package com.galravan.tools.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galravan.tools.R;
import com.galravan.tools.video.fragment.VideoResourceFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 影视搜索: hosts VideoResourceFragment, which loads the search configuration (VideoConfigManager),
 * searches every configured site for the typed title, lists the sites and results, and plays a
 * tapped result. An optional "keyword" extra starts a search at once.
 */
public class VideoSearchActivity extends AppCompatActivity {

    public static final String EXTRA_KEYWORD = "keyword";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_search);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("影视搜索");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        if (savedInstanceState == null) {
            String keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
            VideoResourceFragment fragment = keyword == null
                    ? new VideoResourceFragment() : new VideoResourceFragment(keyword);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }
}
