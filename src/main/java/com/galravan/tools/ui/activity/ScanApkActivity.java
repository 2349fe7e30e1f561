package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.entity.ScanApkData;
import com.galravan.tools.service.ScanFileService;
import com.galravan.tools.ui.adapter.ScanApkAdpater;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.Objects;

import app.event.EmptyTypeB;
import app.receiver.ResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安装包清理: ScanFileService looks through the storage for .apk files; each one found is listed
 * with its icon and name, and a tap on one deletes it after asking.
 */
public class ScanApkActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public ScanApkAdpater adapter;
    /** Hears each installation package the scan service finds. */
    public final ResultCallback receiver = new ResultCallback(new Handler(Looper.getMainLooper()));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_apk);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("安装包清理");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScanApkAdpater(R.layout.item_scan_apk);
        adapter.setEmptyView(R.layout.layout_scan_apk_loading_view);
        adapter.setOnItemClickListener((a, view, position) -> askDelete(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);

        receiver.setListener((code, data) -> {
            if (code == ScanFileService.SCAN_ING) {
                adapter.addData(new ScanApkData(data.getString(ScanFileService.PATH_TAG)));
                showCount();
            }
        });
        EventBus.getDefault().register(this);
        ScanFileService.enqueueWork(this, Environment.getExternalStorageDirectory().getAbsolutePath(), "apk", receiver);
    }

    private void showCount() {
        toolbar.setSubtitle("共" + adapter.getData().size() + "个安装包，点击删除");
    }

    /** The scan service has stopped: the scan is over. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanFinished(EmptyTypeB event) {
        adapter.setEmptyView(R.layout.layout_scan_apk_empty_view);
        showCount();
    }

    private void askDelete(ScanApkData apk) {
        File file = new File(apk.getPath());
        new MaterialAlertDialogBuilder(this)
                .setTitle("删除安装包")
                .setMessage(file.getName())
                .setPositiveButton("删除", (dialog, which) -> {
                    if (file.delete()) {
                        adapter.remove(apk);
                        showCount();
                        ToastUtils2.showDefault("已删除" + file.getName());
                    } else {
                        ToastUtils2.showDefault("删除失败");
                    }
                })
                .setNegativeButton(getString(R.string.取消), null)
                .show();
    }

    @Override
    protected void onDestroy() {
        ScanFileService.stop();
        receiver.setListener(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
