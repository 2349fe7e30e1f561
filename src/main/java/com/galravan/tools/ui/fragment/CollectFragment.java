/*
 * Shows the user's favourite tools in a four-column grid with pull-to-refresh; tapping one opens
 * that tool by name, and a long press opens its favourite menu. The list is rebuilt from
 * CollectManager on view creation, on resume, on refresh and whenever a CollectEvent or
 * UpdateCollectEvent arrives. EventBus registration lasts from onCreate to onDestroy, while the
 * views live only from createView to onDestroyView. As a ThemeStyleManager listener, the fragment
 * tints its floating button and recolours parts of the layout when the style changes.
 */
package com.galravan.tools.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galravan.tools.R;
import com.galravan.tools.helper.CollectManager;
import com.galravan.tools.helper.ToolLauncher;
import com.galravan.tools.manager.ThemeManager;
import com.galravan.tools.manager.ThemeStyleManager;
import com.galravan.tools.ui.activity.CollectActivity;
import com.galravan.tools.ui.adapter.CollectAdapter;
import com.galravan.tools.ui.base.BaseImmersionFrgament;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.ViewHelper;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;

import app.event.CollectEvent;
import event.UpdateCollectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectFragment extends BaseImmersionFrgament implements ThemeStyleManager.StyleListener {
    private String TAG = "CollectFragment";
    /**
     * Kept so applyNewSpringStyle can find and recolour child views by id.
     */
    private View mView;
    private CollectAdapter mAdapter;
    private Unbinder mUnbinder;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;

    public static CollectFragment newInstance() {
        CollectFragment collectFragment = new CollectFragment();
        return collectFragment;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_collect, container, false);
        mUnbinder = ButterKnife.bind(this, mView);
        initView();
        initData();
        return mView;
    }

    /**
     * The null check matters because the sticky CollectEvent can be delivered as soon as onCreate
     * registers, before createView has built the adapter.
     */
    private void initData() {
        if (mAdapter == null) {
            return;
        }
        // Clearing first makes each reload replace the list rather than append to it, so repeated
        // calls never duplicate items.
        mAdapter.setList(null);
        mAdapter.notifyDataSetChanged();
        // The empty-state layout is shown whenever CollectManager returns no favourites.
        mAdapter.setEmptyView(R.layout.layout_collect_empty);
        mAdapter.addData(CollectManager.getCollect(getContext()));
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(refreshLayout -> {
            initData();
            // Ends the refresh animation after a 100 ms delay; the reload itself runs
            // synchronously just above.
            srl.finishRefresh(100);
        });
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter = new CollectAdapter(R.layout.item_new_button);
        // Registering the item root as a child-click and long-click target sends taps through the
        // item-child listeners below.
        mAdapter.addChildClickViewIds(R.id.root);
        mAdapter.addChildLongClickViewIds(R.id.root);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.root) {
                    // The tool is looked up by the favourite's name, so the name must match one
                    // ToolLauncher recognises.
                    String name = mAdapter.getData().get(position).getName();
                    ToolLauncher.openTool(getContext(), name);
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String name = mAdapter.getData().get(position).getName();
                ToolLauncher.showFavoriteMenu(getContext(), name, mAdapter.getData().get(position).getIcon());
                // Returning true consumes the long press, so Android does not also deliver a
                // normal click when the finger lifts.
                return true;
            }
        });
        rv.setAdapter(mAdapter);
        // The fragment is registered for style changes each time the view is created.
        ThemeStyleManager.getInstance().addListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this guard, a second register call on the same subscriber would throw an
        // EventBus exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume picks up changes made elsewhere, for example in CollectActivity.
        initData();
    }

    /**
     * Sticky delivery means the most recently posted CollectEvent reaches this fragment even if it
     * was posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAddCollectEvent(CollectEvent event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCollectEvent(UpdateCollectEvent event) {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Opens CollectActivity; the onResume reload refreshes the list when the user comes back.
     */
    @OnClick(R.id.fab)
    public void collectManager() {
        startActivity(new Intent(getContext(), CollectActivity.class));
    }

    @OnClick(R.id.upload)
    public void upload() {
        // The upload button only shows a toast and starts no work.
        ToastUtils2.showDefault("暂不支持");
    }

    @OnClick(R.id.sync)
    public void sync() {
        // The sync button likewise only shows a toast.
        ToastUtils2.showDefault("暂不支持");
    }

    @Override
    public void applyNewSpringStyle() {
        // Applies the default tint to the button, then sets fixed colours on two text views and
        // one layout inside mView.
        ThemeStyleManager.getInstance().applyDefaultTintToViews(fab);
        ViewHelper.wrap(mView)
                .setTextColor2(R.id.textview1, Color.parseColor("#FDD466"))
                .setTextColor2(R.id.textview2, Color.parseColor("#FDD466"))
                .setBackgroundColor(R.id.layout1, Color.parseColor("#FFA600"));
    }

    @Override
    public void applyNormalStyle() {
        // In the normal style, the button is handed to ThemeManager so later theme changes tint
        // it.
        ThemeManager.getInstance().registerTintView(fab);
    }

    @Override
    public void setImmersionBar() {
        // Fits content to system windows, gives the status bar a fixed light colour and lets
        // ImmersionBar switch bar icons for dark mode.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColorInt(Color.parseColor("#EEFBFD"))
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();
    }
}
