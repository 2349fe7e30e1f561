/*
 * Shows the user's own saved share links in a four-column grid backed by the SkillData table in
 * LitePal. mDatas holds the full loaded list while the adapter holds what is shown, so filter
 * rebuilds the shown list from mDatas, and every add or delete updates both. Tapping an item opens
 * its URL in BrowserActivity after a login check; a long press offers deletion through a
 * confirmation dialog. New links arrive as SkillDataEvent on the main thread and are saved,
 * appended and announced with AddSkillSucceedEvent.
 */
package com.galravan.tools.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galravan.tools.R;
import com.galravan.tools.entity.SkillData;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.ui.activity.BrowserActivity;
import com.galravan.tools.ui.adapter.SkillAdapter;
import com.galravan.tools.ui.base.BaseFragment;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import app.event.AddSkillSucceedEvent;
import app.event.SkillDataEvent;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import com.lxj.xpopup.interfaces.OnOptionSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class ShareSub2Fragment extends BaseFragment {
    @BindView(R.id.rv)
    public RecyclerView rv;

    private SkillAdapter mAdapter;
    private Unbinder mUnbinder;
    /**
     * Last list passed to the adapter by filter; it is mDatas itself when the query is empty.
     */
    private List<SkillData> mFilterDatas;
    /**
     * Every SkillData loaded at start, plus those added by events and minus those deleted; this is
     * the list filter searches.
     */
    private List<SkillData> mDatas;

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_2, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // initView must come first because initData fills the adapter it creates.
        initView();
        initData();
        return view;
    }

    private void initData() {
        // findAll returns every stored row; an empty table leaves the grid empty.
        mDatas = LitePal.findAll(SkillData.class);
        mAdapter.addData(mDatas);
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter = new SkillAdapter(R.layout.item_skill);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // When requireLogin returns false, the tap is dropped and no browser opens.
                if(!VipFunctionManager.getInstance().requireLogin(getContext())){
                    return;
                }
                // position indexes the adapter's current data, which after a search is the
                // filtered list, so the item read matches the cell tapped.
                SkillData skillData=getSkillAdapter(ShareSub2Fragment.this).getData().get(position);

                Intent intent = new Intent();
                // onAddSkillEvent uses this same extra key to pass the URL to BrowserActivity.
                intent.putExtra("网址", skillData.getUrl());
                intent.setClass(getContext(), BrowserActivity.class);
                startActivity(intent);
            }
        });

        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SkillData skillData=getSkillAdapter(ShareSub2Fragment.this).getData().get(position);

                List<String>operations=new ArrayList<>();
                operations.add("删除");

                // The menu has one entry, and the selection listener below matches on that same
                // string.
                String[] array = operations.toArray(new String[operations.size()]);
                XPopup.Builder initialize = new XPopup.Builder(getContext())
                        .OoooOOo(false);
                initialize.asCenterList("请选择操作", array, new OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(int position, String key) {
                                switch (key) {
                                    case "删除":
                                        deleteSkill(ShareSub2Fragment.this,skillData);
                                        break;
                                }

                            }
                        })
                        .show();
                // Returning true marks the long press as handled.
                return true;
            }
        });

        rv.setAdapter(mAdapter);
    }

    public static SkillAdapter getSkillAdapter(ShareSub2Fragment shareSub2Fragment) {
        return shareSub2Fragment.mAdapter;
    }

    public static void deleteSkill(ShareSub2Fragment shareSub2Fragment,SkillData skillData) {
        shareSub2Fragment.delete(skillData);
    }

    private void delete(SkillData skillData) {
        new MaterialAlertDialogBuilder(getContext())
                .setTitle("温馨提示")
                .setMessage("确认删除这个分享？")
                .setPositiveButton("删除", (dialogInterface, i) -> {

                    // deleteAll returns the number of rows removed; zero means no row had this
                    // skill id, so the lists stay untouched.
                    if (LitePal.deleteAll(SkillData.class, "skillid = ?", "" + skillData.getSkillId()) == 0) {
                        ToastUtils2.showDefault("删除失败");
                    } else {
                        ToastUtils2.showDefault("删除成功");
                        // Removing the item from both the shown list and mDatas keeps a later
                        // filter call from restoring it.
                        mAdapter.getData().remove(skillData);
                        mDatas.remove(skillData);
                        mAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("取消", null).show();
    }


    public void filter(String res) {
        ArrayList<SkillData> filterList = new ArrayList<>();

        // An empty query restores the full list. Otherwise titles are matched as lowercase
        // substrings: the query "Map" becomes "map", which keeps a title "Street Maps" and drops
        // "Notes". When mDatas is null and the query is not empty, the previous mFilterDatas is
        // shown again.
        if (TextUtils.isEmpty(res)) {
            mFilterDatas = mDatas;

        } else {
            if (mDatas != null) {
                // Case-insensitive match on the title
                String query = res.toLowerCase();
                for (int i = 0; i < mDatas.size(); i++) {
                    String name = mDatas.get(i).getTitle().toLowerCase();
                    if (name.contains(query)) {
                        filterList.add(mDatas.get(i));
                    }
                }
                mFilterDatas = filterList;
            }
        }

        // setList replaces the adapter's displayed items with the chosen list.
        mAdapter.setList(mFilterDatas);
        mAdapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddSkillEvent(SkillDataEvent skillDataEvent) {
        SkillData skillData = skillDataEvent.getSkillData();

        // isExist tells whether this SkillData is already stored. A new one is saved and listed;
        // an existing one is opened in the browser instead.
        if (!skillData.isExist()) {
            boolean success = skillData.save();
            if (success) {
                ToastUtils2.showDefault("已添加");

                // Goes last, where findAll lists it at the next start; mDatas keeps it for filter.
                mDatas.add(skillData);
                mAdapter.addData(skillData);
                mAdapter.notifyDataSetChanged();
                // Other subscribers learn of the successful save through this event.
                EventBus.getDefault().post(new AddSkillSucceedEvent());

            } else {
                ToastUtils2.showDefault("添加失败");
            }
        } else {

            if(!VipFunctionManager.getInstance().requireLogin(getContext())){
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("网址", skillData.getUrl());
            intent.setClass(getContext(), BrowserActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the rv field bound in createView.
        mUnbinder.unbind();
    }
}
