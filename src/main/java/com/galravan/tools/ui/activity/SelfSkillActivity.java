/*
 * Lists the current user's own submitted skills, fetched through KfcApi, in a pull-to-refresh
 * RecyclerView and lets each one be deleted after a confirmation dialog. onCreate binds views,
 * sets up the toolbar, then runs initView to create the adapter and initData to load the first
 * page of data. A refresh empties the adapter and calls initData again, because initData appends
 * results instead of replacing them. A deletion shows a loading popup, calls the server, and
 * removes the row locally only once the server reports success.
 */
package com.galravan.tools.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galravan.tools.R;
import com.galravan.tools.entity.SkillData;
import com.galravan.tools.fontidentify.ui.popup.MessageHelper;
import com.galravan.tools.helper.ActivityLauncher;
import com.galravan.tools.helper.KfcApi;
import com.galravan.tools.ui.adapter.SelfSkillAdapter;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Objects;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SelfSkillActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;
    private SelfSkillAdapter mAdapter;
    private static String TAG = "SelfSkillActivity";
    /**
     * Sets the empty layout and then requests the list. Results are appended with addData, so
     * callers must clear the adapter first, as onRefresh does, to avoid duplicate rows.
     */
    private void initData() {
        mAdapter.setEmptyView(R.layout.layout_skill_empty);
        KfcApi.fetchSelfSubmits(new KfcApi.ResultCallback<List<SkillData>>() {
            @Override
            public void onSuccess(List<SkillData> data) {
                // finishRefresh is called even on the first load from onCreate, when no pull
                // gesture started a refresh.
                srl.finishRefresh(true);
                mAdapter.addData(data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the adapter is left as it is. After a refresh that had already
                // cleared it, this means the empty view is shown.
                srl.finishRefresh(false);
            }
        });
    }

    private void initView() {
        // Only pull-to-refresh is used, because the list arrives in one response.
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the shown items before the reload so the appended results replace them.
                mAdapter.setList(null);
                mAdapter.notifyDataSetChanged();
                reloadData(SelfSkillActivity.this);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelfSkillAdapter(R.layout.item_self_skill);
        // Child clicks are delivered only for registered ids, so without this line the delete
        // button would not reach the listener below.
        mAdapter.addChildClickViewIds(R.id.delete);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            // The id is read from the item at this position and sent as a string. On success, the
            // same item is removed locally if it is still listed.
            private void deleteSkill(int position, DialogInterface dialog, int which) {
                BasePopupView loading = new XPopup.Builder(SelfSkillActivity.this).asLoading("正在删除中...").show();
                // The item is read before the request starts, so the later removal goes by object
                // and is not affected by the list shifting in the meantime.
                final SkillData item = mAdapter.getData().get(position);
                KfcApi.deleteSelfSubmit(item.getSkillId() + "", new KfcApi.ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        // Checked before dismissing because the popup may already be gone by the
                        // time the callback runs.
                        if (loading.isShow()) {
                            loading.dismiss();
                        }
                        ToastUtils2.showDefault("删除成功");
                        mAdapter.getData().remove(item);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String message) {
                        if (loading.isShow()) {
                            loading.dismiss();
                        }
                        MessageHelper.showMessage("删除失败，错误信息：", message);
                    }
                });
            }

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The id is checked again because this listener receives clicks from every
                // registered child view.
                if (view.getId() == R.id.delete) {
                    new MaterialAlertDialogBuilder(SelfSkillActivity.this).setTitle("温馨提示").
                            setMessage("确认删除这个分享？").setPositiveButton("删除", (dialog, which) -> {
                                deleteSkill(position, dialog, which);
                            })
                            .setNegativeButton("取消", null).show();
                }
            }
        });
        rv.setAdapter(mAdapter);
    }

    /**
     * Static wrapper that reruns initData on the given instance, used by the refresh listener.
     */
    private static void reloadData(SelfSkillActivity that) {
        that.initData();
    }

    public static void startSelf(Context ctx) {
        ActivityLauncher.launchActivity(ctx, SelfSkillActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_skill);
        ButterKnife.bind(this);
        // The status bar and navigation bar colours come from resources, and dark-mode font
        // switching is left to the library.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();

        toolbar.setTitle("我的发布");
        setSupportActionBar(toolbar);
        // Called after setSupportActionBar, so the action bar exists. requireNonNull throws
        // otherwise.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

        // initView must run first because initData calls methods on mAdapter, which initView
        // creates.
        initView();
        initData();


    }
}
