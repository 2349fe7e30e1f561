/*
 * Scans shared external storage on a background thread and deletes folders that contain no
 * entries, reporting progress on screen. A button tap must pass the login check in startClean. It
 * then resets the log and counter and runs the recursive clean on a new thread, starting from the
 * storage root. clean writes the folder it is visiting to the status text through logNow and
 * appends each removed folder to the list through log; both post their work to the UI thread. When
 * the walk ends, the status shows the total and the button is enabled again.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravan.tools.R;
import com.galravan.tools.entity.LogData;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.ui.adapter.LogAdapter;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.Objects;

public class EmptyFolderClearActivity extends AppCompatActivity {
    private static String TAG = "EmptyFolderClearActivity";
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.now)
    public AppCompatTextView mNow;
    @BindView(R.id.button1)
    public MaterialButton mButton1;

    private LogAdapter mAdapter;
    /** Folders clean() cleared in this run. */
    private int mCleared;

    private void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        mToolbar.setTitle("空文件夹清理");
        setSupportActionBar(mToolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LogAdapter(R.layout.item_log);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Called from the worker thread, so the adapter change is posted to the UI thread. The list
     * jumps to the newest entry only while it can still scroll downward, that is, once there are
     * more rows than fit on screen.
     */
    private void log(String message) {
        runOnUiThread(()->{
            mAdapter.addData(new LogData(message));
            mAdapter.notifyDataSetChanged();
            if (mRecyclerView.canScrollVertically(1)) {
                mRecyclerView.scrollToPosition(mAdapter.getData().size() - 1);
            }
        });
    }

    /**
     * Replaces the single status line rather than appending to it, and is also posted to the UI
     * thread because clean calls it from the worker.
     */
    private void logNow(String message) {
        runOnUiThread(()->{
            mNow.setText(message);
            mNow.refreshDrawableState();
        });
    }

    /**
     * A context that is not an Activity has no task to join, so the intent needs
     * FLAG_ACTIVITY_NEW_TASK to start.
     */
    public static void startSelf(Context context) {
        Intent intent = new Intent(context, EmptyFolderClearActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Depth-first walk: a folder whose listing is empty is deleted; otherwise the walk descends
     * into each child directory it may both read and write, and files are never touched. A folder
     * is tested once, before its children are processed, so a parent that becomes empty during
     * this pass stays until a later run. The walk stops descending as soon as the activity is
     * finishing.
     */
    public void clean(String path) {
        if (isFinishing()) return;
        // A null path, or a folder ending in /Android/data or LOST.DIR, is skipped together with
        // everything beneath it.
        if (path == null || path.endsWith("/Android/data") || path.endsWith("LOST.DIR")) return;
        logNow("正在遍历: " + path);
        File[] files = new File(path).listFiles();
        // listFiles gives null when the path is not a directory or cannot be listed, and such a
        // folder is left as it is.
        if (files == null) return;
        if (files.length == 0) {
            try {
                // The folder is counted and logged as cleared only when delete succeeds.
                if (new File(path).delete()) {
                    mCleared++;
                    log("已清理: " + path);
                }
            } catch (Exception e) {
            }
            return;
        }
        for (File file : files) {
            if (file.isDirectory() && file.canRead() && file.canWrite())
                clean(file.getAbsolutePath());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_folder_clear);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.button1)
    public void startClean() {
        if (!VipFunctionManager.getInstance().requireLogin(this)) {
            return;
        }
        // The button stays disabled until the worker thread finishes, so a second tap cannot start
        // another walk over the first.
        mButton1.setEnabled(false);
        mButton1.setBackgroundColor(getResources().getColor(R.color.rippleColor));
        // Clears the previous run's log and count.
        mAdapter.setList(null);
        mCleared = 0;
        // The walk touches storage and can take long, so it runs off the UI thread. The total and
        // the completion message are posted only after clean has returned.
        new Thread(() -> {
            clean(Environment.getExternalStorageDirectory().toString());
            logNow("共清理" + mCleared + "个空文件夹");
            log("\n\n清理完成");
            runOnUiThread(() -> {
                mButton1.setBackgroundColor(getResources().getColor(R.color.zts));
                mButton1.setEnabled(true);
            });
        }).start();
    }
}
