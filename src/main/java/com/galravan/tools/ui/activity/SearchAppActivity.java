package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvevan.yfoo.appso.http.AppInfo;
import com.calvevan.yfoo.appso.http.NetworkUtilKt;
import com.galravan.tools.R;
import com.galravan.tools.helper.AppListLoader;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.ui.adapter.SearchAppAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 查找应用: searches the app-list service for apps by name, page by page as the list is scrolled
 * to its end; tapping an app offers its download link (open in a browser or copy).
 */
public class SearchAppActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TextInputLayout textInputLayout;
    private TextInputEditText textInputEditText;
    private ExtendedFloatingActionButton fab;
    private RecyclerView rv;

    private SearchAppAdapter mAdapter;
    /** The keyword of the shown results; null before the first search. */
    private String keyword;
    private int mPage = 1;
    private boolean loading;
    private boolean lastPage;

    /** Adds NEW_TASK when started from a non-Activity context. */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchAppActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!VipFunctionManager.getInstance().requireVipFunction(this, "查找应用")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_search_app);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        fab = findViewById(R.id.fab);
        rv = findViewById(R.id.rv);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("查找应用");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchAppAdapter(R.layout.item_search_apk);
        mAdapter.setOnItemClickListener((adapter, view, position) -> showDownload(mAdapter.getData().get(position)));
        rv.setAdapter(mAdapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1) && keyword != null && !loading && !lastPage) {
                    search(keyword, mPage + 1);
                }
            }
        });

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        fab.setOnClickListener(v -> {
            String text = String.valueOf(textInputEditText.getText()).trim();
            if (text.isEmpty()) {
                textInputLayout.setError("请输入应用名称");
                textInputLayout.setErrorEnabled(true);
                ToastUtils2.showShort("请输入应用名称");
                return;
            }
            if (!VipFunctionManager.getInstance().requireLoginForFunction(this, "查找应用")) {
                return;
            }
            search(text, 1);
        });
    }

    private void search(String text, int page) {
        loading = true;
        DialogUtils.showLoadingDialog(this);
        AppListLoader.searchApps(this, page, text, list -> {
            loading = false;
            DialogUtils.dismissCurrentDialog();
            if (page == 1) {
                mAdapter.setList(list);
                lastPage = false;
                if (list.isEmpty()) ToastUtils2.showShort("没有找到相关应用");
            } else if (list.isEmpty()) {
                lastPage = true;
            } else {
                mAdapter.addData(list);
            }
            keyword = text;
            mPage = page;
            return null;
        }, message -> {
            loading = false;
            DialogUtils.dismissCurrentDialog();
            ToastUtils2.showDefault("搜索失败，失败原因：" + message);
            return null;
        });
    }

    private void showDownload(AppInfo app) {
        // A download path is relative to the service's current base address.
        String link = NetworkUtilKt.transformUrl(app.getDownloadPath());
        AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                .setTitle(app.getAppName())
                .setMessage(link)
                .setPositiveButton("浏览器下载", (d, w) -> {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    } catch (Exception e) {
                        ToastUtils2.showDefault("浏览器打开失败 ");
                    }
                })
                .setNegativeButton("复制直链", (d, w) -> {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("clipboard", link));
                    ToastUtils2.showShort("复制成功");
                })
                .create();
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(params);
    }
}
