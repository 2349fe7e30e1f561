package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galravan.tools.R;
import com.galravan.tools.databinding.ActivityFileBinding;
import com.galravan.tools.entity.BoxFile;
import com.galravan.tools.entity.IFile;
import com.galravan.tools.ui.adapter.BoxFileAdapter;
import com.galravan.tools.utils.FileUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.leinardi.android.speeddial.SpeedDialActionItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 文件管理's folder view: the entries of one folder of the storage, folders first. A tap opens a
 * folder or checks a file; back goes up to the storage root; pulling down reloads; the menu makes
 * a folder here or deletes the checked entries.
 */
public class FileActivity extends AppCompatActivity {
    public static final String EXTRA_PATH = "path";
    public ActivityFileBinding binding;
    public final BoxFileAdapter adapter = new BoxFileAdapter(true);
    private String root;
    public IFile current;

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, FileActivity.class).putExtra(EXTRA_PATH, path);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        binding.mToolbar.setTitle("文件管理");
        setSupportActionBar(binding.mToolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.mToolbar.setNavigationOnClickListener(view -> finish());

        root = FileUtils.getStorageRoot();
        String path = getIntent().getStringExtra(EXTRA_PATH);
        current = new BoxFile(path != null && path.startsWith(root) ? path : root);

        binding.fileRecycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.fileRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            IFile item = adapter.getItem(position);
            if (item.isDirectory()) {
                current = item;
                load();
            } else {
                item.setChecked(!item.getChecked());
                adapter.notifyItemChanged(position);
            }
        });
        binding.fileRefreshLayout.setOnRefreshListener(this::load);
        binding.fabMenu.addActionItem(new SpeedDialActionItem.Builder(R.id.file_new_folder, android.R.drawable.ic_menu_add)
                .setLabel("新建文件夹").create());
        binding.fabMenu.addActionItem(new SpeedDialActionItem.Builder(R.id.file_delete, android.R.drawable.ic_menu_delete)
                .setLabel("删除选中").create());
        binding.fabMenu.setOnActionSelectedListener(item -> {
            binding.fabMenu.close();
            if (item.getId() == R.id.file_new_folder) {
                newFolder();
            } else {
                deleteChecked();
            }
            return true;
        });
        load();
    }

    /** Lists the current folder (hidden entries left out) on a worker thread. */
    public void load() {
        binding.currentPathTv.setText(current.getPath());
        binding.fileProgressView.setVisibility(View.VISIBLE);
        final IFile folder = current;
        new Thread(() -> {
            List<BoxFile> entries = new ArrayList<>();
            for (IFile file : folder.listFile()) {
                if (!file.isHidden()) {
                    entries.add((BoxFile) file);
                }
            }
            Collections.sort(entries);
            runOnUiThread(() -> {
                if (folder != current) {
                    return;
                }
                adapter.setList(entries);
                binding.fileProgressView.setVisibility(View.GONE);
                binding.fileRefreshLayout.setRefreshing(false);
            });
        }).start();
    }

    private void newFolder() {
        EditText name = new EditText(this);
        name.setHint("文件夹名称");
        new MaterialAlertDialogBuilder(this)
                .setTitle("新建文件夹")
                .setView(name)
                .setPositiveButton(getString(R.string.确定), (dialog, which) -> {
                    String text = name.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils2.showDefault("请输入文件夹名称");
                    } else if (new File(current.getFile(), text).mkdirs()) {
                        load();
                    } else {
                        ToastUtils2.showDefault("新建失败");
                    }
                })
                .setNegativeButton(getString(R.string.取消), null)
                .show();
    }

    private void deleteChecked() {
        List<IFile> checked = new ArrayList<>();
        for (IFile file : adapter.getData()) {
            if (file.getChecked()) {
                checked.add(file);
            }
        }
        if (checked.isEmpty()) {
            ToastUtils2.showDefault("请先勾选要删除的文件");
            return;
        }
        new MaterialAlertDialogBuilder(this)
                .setTitle("删除")
                .setMessage("删除勾选的" + checked.size() + "项？")
                .setPositiveButton("删除", (dialog, which) -> {
                    int deleted = 0;
                    for (IFile file : checked) {
                        if (file.delete()) {
                            deleted++;
                        }
                    }
                    ToastUtils2.showDefault("已删除" + deleted + "项");
                    load();
                })
                .setNegativeButton(getString(R.string.取消), null)
                .show();
    }

    @Override
    public void onBackPressed() {
        if (binding.fabMenu.isOpen()) {
            binding.fabMenu.close();
        } else if (!current.getPath().equals(root) && current.getPath().startsWith(root)) {
            current = current.getParentFile();
            load();
        } else {
            super.onBackPressed();
        }
    }
}
