/*
 * Lists device files that match a set of extensions and lets the user check one. It then passes
 * that file's path to a listener and finishes the host activity. newInstance stores the name and
 * filters both in fields and in the argument Bundle, and onCreate reloads them from the Bundle so
 * they are restored when the system recreates the fragment. The listener cannot go in a Bundle, so
 * onCreate falls back to the host activity when it implements OnFileSelectListener. createView
 * builds the list and starts a background query whose results return to the main thread through
 * the RecyclerView, and the fab handler reads the checked index that item clicks set.
 */
package com.galravan.tools.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galravan.tools.R;
import com.galravan.tools.entity.FileModel;
import com.galravan.tools.ui.adapter.SelectFileAdapter;
import com.galravan.tools.ui.base.BaseFragment;
import com.galravan.tools.utils.FileQueryUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import fileselect.OnFileSelectListener;

public class FileFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private SelectFileAdapter mSelectFileAdapter;
    /**
     * Defaults to an empty list, so a null filters array turns into an empty extension array at
     * query time.
     */
    private List<String> mFilterList = new ArrayList<>();
    /**
     * Compared against the label that turns on the non-document filter. onCreate can set it to
     * null when the argument is missing, which is why loadFile checks it for null.
     */
    private String mName = "";
    /**
     * Not kept in the arguments, so after recreation only the host-activity fallback in onCreate
     * can set it.
     */
    private OnFileSelectListener mOnSelectFileListener;
    private static final String ARG_NAME = "name";
    private static final String ARG_FILTERS = "filters";

    public static FileFragment newInstance(String name, String[] filters, OnFileSelectListener onFileSelectListener) {
        FileFragment fragment = new FileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        args.putStringArray(ARG_FILTERS, filters);
        fragment.setArguments(args);
        if (filters != null) {
            // Arrays.asList returns a fixed-size list backed by the array; the fragment only reads
            // from it.
            fragment.mFilterList = Arrays.asList(filters);
            Arrays.toString(filters);
        }

        fragment.mName = name;
        fragment.mOnSelectFileListener = onFileSelectListener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String[] filters = args.getStringArray(ARG_FILTERS);
            if (filters != null) {
                this.mFilterList = Arrays.asList(filters);
            }
            this.mName = args.getString(ARG_NAME);
        }
        // Keeps any listener passed to newInstance. Otherwise it takes the activity if that
        // implements the interface; if not, it stays null and fab only finishes.
        if (this.mOnSelectFileListener == null && getActivity() instanceof OnFileSelectListener) {
            this.mOnSelectFileListener = (OnFileSelectListener) getActivity();
        }
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file, null);
        this.initView(view);
        return view;
    }

    public void initView(View v) {
        this.mRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.mSelectFileAdapter = new SelectFileAdapter();
        this.mSelectFileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only records the tapped position. The full refresh then redraws both the
                // previously checked row and the newly checked one.
                FileFragment.this.mSelectFileAdapter.setCheckIndex(position);
                FileFragment.this.mSelectFileAdapter.notifyDataSetChanged();
            }
        });
        this.mRecyclerView.setAdapter(this.mSelectFileAdapter);
        this.loadFile();
    }

    private void loadFile() {
        // The loading layout stays visible until the background query posts its result.
        this.mSelectFileAdapter.setEmptyView(R.layout.layout_scan_file_loading);
        (new Thread(() -> {
            // Runs on the worker thread. The filter list is copied into an array sized to the
            // list, so no filters gives a zero-length array.
            List<FileModel> fileModels = FileQueryUtils.queryFilesByExtensions(this.getContext(), this.mFilterList.toArray(new String[this.mFilterList.size()]));
            // Only the exact label, compared null-safely, narrows the query result down to
            // non-document files.
            if (this.mName != null && this.mName.equals("其他")) {
                fileModels = FileQueryUtils.filterNonDocuments(fileModels);
            }
            List<FileModel> finalFileModels = fileModels;
            // post moves the adapter update onto the main thread, because Android views must not
            // be changed from this worker thread.
            this.mRecyclerView.post(() -> {
                // An empty result swaps in the empty layout. Otherwise the files are appended to
                // whatever the adapter already holds, followed by a full refresh.
                if (finalFileModels.size() == 0) {
                    this.mSelectFileAdapter.setEmptyView(R.layout.layout_scan_file_empty);
                } else {
                    this.mSelectFileAdapter.addData(finalFileModels);
                    this.mSelectFileAdapter.notifyDataSetChanged();
                }

            });
        })).start();
    }

    public void initData() {
    }

    @OnClick({2131362412})
    public void fab() {
        int selectIndex = this.mSelectFileAdapter.getCheckIndex();
        // A checked index equal to FILE_INDEX_UNKNOWN is treated as no selection, and the handler
        // only shows a toast.
        if (selectIndex == SelectFileAdapter.FILE_INDEX_UNKNOWN) {
            toast("请选择文件");
        } else {
            if (this.mOnSelectFileListener != null) {
                // The checked item's path is sent before finish, so the listener receives it while
                // the activity is still running.
                this.mOnSelectFileListener.onFileSelected(this.mSelectFileAdapter.getData().get(this.mSelectFileAdapter.getCheckIndex()).getFilePath());
            }

            this.finish();
        }

    }

    /**
     * Finishes the host activity only if there is one and it is neither finishing nor destroyed
     * already.
     */
    public void finish() {
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            mActivity.finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
