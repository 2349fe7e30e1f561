/*
 * Shows the page named by the intent's "url" extra in an AgentWeb view that fills the linear
 * container. The screen uses a full-screen immersion bar, and a progress indicator in the zts
 * colour shows load progress. When the page starts a download, the link goes to
 * DialogUtils.showDownloadDialog with a fixed folder and a time-based .mp4 name. The pause, resume
 * and destroy callbacks forward to the underlying WebView, so they rely on initView having run in
 * onCreate.
 */
package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.webkit.DownloadListener;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.galravan.tools.R;
import com.galravan.tools.utils.DialogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BrowerActivity extends AppCompatActivity {
    /**
     * Assigned only in initView; every lifecycle override below dereferences it.
     */
    private AgentWeb mAgentWeb;

    private void initView() {
        ImmersionBar.with(this)
                .fullScreen(true)
                .init();
        LinearLayoutCompat linear = findViewById(R.id.linear);
        // MATCH_PARENT in both directions, so the web view fills the linear container.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(linear, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(this.getResources().getColor(R.color.zts))
                .createAgentWeb()
                .ready()
                .go(this.getIntent().getStringExtra("url"));

        // 网页触发下载时保存视频
        mAgentWeb.getWebCreator().getWebView().setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                try {
                    // The file name uses only the time of day, so a download started at 14:05:09
                    // is offered as Video-14-05-09.mp4. Any exception from building or showing the
                    // dialog is swallowed and the page stays open.
                    DialogUtils.showDownloadDialog(BrowerActivity.this, getString(R.string.保存视频), getString(R.string.视频保存路径), url, "/夸父工具箱/短视频解析/视频/", "Video-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".mp4");
                } catch (Exception e) {
                    // 忽略异常
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brower);
        initView();
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity's own pause and resumed before super.onResume,
        // and destroy releases it when the activity ends.
        mAgentWeb.getWebCreator().getWebView().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebCreator().getWebView().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }
}
