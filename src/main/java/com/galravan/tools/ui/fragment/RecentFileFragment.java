package com.galravan.tools.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.entity.BoxFile;
import com.galravan.tools.entity.IFile;
import com.galravan.tools.ui.activity.FileActivity;
import com.galravan.tools.ui.adapter.BoxFileAdapter;
import com.galravan.tools.utils.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * One page of 文件管理: the newest files on the storage, all of them or those with one of the
 * page's extensions. A tap opens the file's folder.
 */
public class RecentFileFragment extends Fragment {
    /** At most this many files are listed. */
    static final int MAX = 100;
    private static final String EXTENSIONS = "extensions";
    public BoxFileAdapter adapter;

    /** extensions: without the dot; null lists every file. */
    public static RecentFileFragment newInstance(String[] extensions) {
        RecentFileFragment fragment = new RecentFileFragment();
        Bundle args = new Bundle();
        args.putStringArray(EXTENSIONS, extensions);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new BoxFileAdapter(false);
        adapter.setEmptyView(R.layout.layout_recently_file_loading);
        adapter.setOnItemClickListener((a, view, position) -> FileActivity.start(view.getContext(), adapter.getItem(position).getParent()));
        list.setAdapter(adapter);
        String[] extensions = requireArguments().getStringArray(EXTENSIONS);
        new Thread(() -> {
            List<IFile> found = new ArrayList<>();
            collect(new BoxFile(FileUtils.getStorageRoot()), extensions == null ? null : Arrays.asList(extensions), found);
            found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            List<IFile> newest = new ArrayList<>(found.subList(0, Math.min(MAX, found.size())));
            list.post(() -> {
                if (newest.isEmpty()) {
                    adapter.setEmptyView(R.layout.layout_recently_file_empty);
                } else {
                    adapter.setList(newest);
                }
            });
        }).start();
        return list;
    }

    /** Adds the files under dir (hidden ones and Android/data left out) that have one of extensions. */
    private static void collect(IFile dir, List<String> extensions, List<IFile> found) {
        for (IFile file : dir.listFile()) {
            if (file.isHidden() || file.getPath().endsWith("/Android/data")) {
                continue;
            }
            if (file.isDirectory()) {
                collect(file, extensions, found);
            } else if (extensions == null || extensions.contains(FileUtils.getExtension(file.getName()).toLowerCase(Locale.ROOT))) {
                found.add(file);
            }
        }
    }
}
