/*
 * Shows a paged list of apps and loads further pages as the user scrolls to the bottom. onCreate
 * sets up the toolbar, scroll listener and adapter, then calls load for page 1. load uses the
 * home-app request for page 1 and the news-list request for later pages. It appends results to the
 * adapter and clears mLoading in both the success and failure callbacks. The scroll listener reads
 * mLoading and increments mPage before each further load. Tapping a row builds a download link and
 * offers to open it in a browser or copy it.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galravan.tools.R;
import com.galravan.tools.helper.AppListLoader;
import com.galravan.tools.ui.adapter.SearchAppAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;
import com.calvevan.yfoo.appso.http.ApiClient;

import java.util.Objects;

public class EverydayAppActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * Page to load next: 1 selects the home-app request, and any higher number is passed to the
     * news-list request.
     */
    public int mPage = 1;
    private SearchAppAdapter mAdapter;
    /**
     * True from the start of load until one of its callbacks runs. The scroll listener checks it,
     * so a burst of scroll events at the bottom starts only one request.
     */
    private boolean mLoading;

    /**
     * A loading dialog covers the request and is dismissed in each callback. On failure mPage is
     * not stepped back, so the next scroll to the bottom asks for the page after the failed one.
     */
    private void load() {
        mLoading = true;
        DialogUtils.showLoadingDialog(EverydayAppActivity.this);
        if (mPage == 1) {
            AppListLoader.loadHomeApps(EverydayAppActivity.this, list -> {
                mAdapter.addData(list);
                DialogUtils.dismissCurrentDialog();
                mLoading = false;
                return null;
            }, s -> {
                ToastUtils2.showDefault("加载失败，失败原因：" + s);
                DialogUtils.dismissCurrentDialog();
                mLoading = false;
                return null;
            });
        } else {
            AppListLoader.loadNewsList(EverydayAppActivity.this, mPage, list -> {
                mAdapter.addData(list);
                DialogUtils.dismissCurrentDialog();
                mLoading = false;
                return null;
            }, s -> {
                ToastUtils2.showDefault("加载失败，失败原因：" + s);
                DialogUtils.dismissCurrentDialog();
                mLoading = false;
                return null;
            });
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, EverydayAppActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_everyday_app);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("每日应用");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // A cache this large keeps nearly every row that has scrolled off screen bound instead of
        // recycling it.
        rv.setItemViewCacheSize(9999);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A scroll event that lands at the bottom while no page is loading moves to the next page and loads it.
                if (!mLoading && !rv.canScrollVertically(1)) { //到底
                    mPage++;
                    load();
                }
                if (!rv.canScrollVertically(-1)) { //到顶
                }
            }
        });
        mAdapter = new SearchAppAdapter(R.layout.item_search_apk);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The link is the API base URL, a slash, then the tapped row's download path; i is
                // that row's adapter position.
                String link = ApiClient.getBaseUrl() + "/" + mAdapter.getData().get(i).getDownloadPath();
                try {
                    AlertDialog dialog = new MaterialAlertDialogBuilder(EverydayAppActivity.this)
                            .setPositiveButton("浏览器下载", (d, w) -> openInBrowser(link, d, w))
                            .setNegativeButton("复制直链", (d, w) -> copyLink(link, d, w))
                            .create();
                    dialog.setTitle("下载方式");
                    dialog.setMessage(link);
                    dialog.show();
                    // The width is changed after show(). Integer division runs first: a
                    // 1080-pixel-wide screen gives 1080 / 10 * 9 = 972, and 1079 gives 107 * 9 =
                    // 963.
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
                    dialog.getWindow().setAttributes(params);
                } catch (Exception e) {
                }
            }

            // Puts the link on the clipboard as plain text and confirms this with a banner over
            // the activity.
            private void copyLink(String link, DialogInterface d, int w) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("clipboard", link));
                Alerter.create(EverydayAppActivity.this)
                        .setTitle(R.string.复制成功)
                        .setText(R.string.链接已成功复制到剪切板)
                        .setBackgroundColorInt(getResources().getColor(R.color.success))
                        .show();
            }

            // Hands the link to whichever app handles ACTION_VIEW for it. If starting that
            // activity throws, for example because no app can open the link, a toast reports the
            // failure instead.
            private void openInBrowser(String link, DialogInterface d, int w) {
                try {
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils2.showDefault("浏览器打开失败 ");
                }
            }
        });
        rv.setAdapter(mAdapter);
        // First load, for page 1; every later page is requested only by the scroll listener.
        load();
    }
}
