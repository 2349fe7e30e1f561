package com.galravan.tools.ui.activity.memo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.databinding.MemoDeleteDialogBinding;
import com.galravan.tools.entity.MemoBean;
import com.galravan.tools.manager.MemoRepository;
import com.galravan.tools.ui.adapter.MemoListAdapter;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.event.IntValue;

/**
 * 便签: lists the stored memos (newest first) with MemoListAdapter. The new-memo button opens
 * EditMemoActivity empty; tapping a memo opens it for editing (the adapter passes "memoId"); a
 * long press (the adapter posts an IntValue with the row position) asks whether to delete it.
 * The list is reloaded each time the screen comes back.
 */
public class MemoActivity extends AppCompatActivity {
    @BindView(R.id.rv_memo_list)
    public RecyclerView mRecyclerView;

    private final List<MemoBean> mData = new ArrayList<>();
    private MemoListAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memo);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.backgroundColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        mAdapter = new MemoListAdapter(this, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMemos();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Reloads all memos from the store, newest (highest id) first. */
    public void loadMemos() {
        List<MemoBean> all = MemoRepository.getInstance().findAllMemos();
        mData.clear();
        if (all != null) {
            mData.addAll(all);
            Collections.reverse(mData);
        }
        mAdapter.notifyDataSetChanged();
    }

    /** Bound to bt_new_memo. */
    public void onBtnClick(View view) {
        if (view.getId() == R.id.bt_new_memo) {
            startActivity(new Intent(this, EditMemoActivity.class));
        }
    }

    /** Long press on a row (posted by MemoListAdapter). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemoLongClick(IntValue event) {
        final int position = event.getValue();
        if (position < 0 || position >= mData.size()) {
            return;
        }
        MemoDeleteDialogBinding binding = MemoDeleteDialogBinding.inflate(getLayoutInflater());
        final AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                .setView(binding.getRoot())
                .create();
        binding.btnMemoCancel.setOnClickListener(v -> {
            dialog.dismiss();
            mAdapter.notifyItemChanged(position);
        });
        binding.btnMemoDelete.setOnClickListener(v -> {
            dialog.dismiss();
            deleteMemo(position);
        });
        dialog.show();
    }

    /** Deletes the memo shown at position from the store and the list. */
    public void deleteMemo(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        MemoBean memo = mData.get(position);
        if (LitePal.delete(MemoBean.class, memo.id) > 0) {
            loadMemos();
            ToastUtils2.show("已删除");
        } else {
            ToastUtils2.show("删除失败");
        }
    }
}
