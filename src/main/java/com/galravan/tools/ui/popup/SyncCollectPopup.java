/*
 * Bottom sheet that previews a JSON list of CollectData in a two-column grid and, once the user
 * confirms, replaces the local collection with that same JSON. The constructor stores the raw
 * string and initView parses it into the adapter. sync checks the adapter's size but writes the
 * original string through CollectManager.saveCollectJson, then posts an UpdateCollectEvent so
 * subscribers reload. ButterKnife bindings are created in onCreate and released in onDestroy.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galravan.tools.R;
import com.galravan.tools.entity.CollectData;
import com.galravan.tools.helper.CollectManager;
import com.galravan.tools.ui.adapter.CollectAdapter;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

import event.UpdateCollectEvent;

import org.greenrobot.eventbus.EventBus;

public class SyncCollectPopup extends BottomPopupView {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.rv)
    public RecyclerView rv;
    private Unbinder mUnbinder;
    private CollectAdapter mAdapter;

    /**
     * Raw JSON kept unparsed. It is both the source of the preview list and exactly what sync
     * writes to storage.
     */
    private String mData;

    public SyncCollectPopup(@NonNull Context context, String data) {
        super(context);
        mData = data;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at nine tenths of the value XPopupUtils.getAppHeight returns for this context.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .9);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Radii 30, 30, 0, 0 give rounded top corners and square bottom ones, suiting a sheet
        // anchored at the bottom.
        root.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color), 30, 30, 0, 0));

        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new CollectAdapter(R.layout.item_new_button);
        // The TypeToken carries the generic ArrayList<CollectData> type, so Gson builds
        // CollectData objects rather than untyped maps.
        List<CollectData> list = new Gson().fromJson(mData, new TypeToken<ArrayList<CollectData>>() {
        }.getType());
        mAdapter.addData(list);
        rv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_sync_collect;
    }

    @OnClick(R.id.sync)
    public void sync() {
        // An empty array such as "[]" parses to zero items. In that case nothing is written and
        // the user is told the cloud holds no data.
        if (mAdapter.getData().size() == 0){
            ToastUtils2.showDefault("云端没有可同步的数据");
            return;
        }
        new MaterialAlertDialogBuilder(getContext())
                .setTitle("温馨提示")
                .setMessage("是否同步云端收藏数据，此操作会覆盖本地所有数据，是不可逆操作，是否同步？")
                .setPositiveButton("同步", (di, i) -> {
                    BasePopupView xPopup = new XPopup.Builder(getContext()).asLoading("正在同步中...").show();
                    // Writes mData as it is and overwrites the local data, as the dialog warns.
                    // The adapter's list is not what gets saved.
                    CollectManager.saveCollectJson(getContext(), mData);
                    if (xPopup.isShow())
                        xPopup.dismiss();
                    // Posted after saveCollectJson returns, telling subscribers to refresh.
                    EventBus.getDefault().post(new UpdateCollectEvent());
                    ToastUtils2.showDefault("同步成功");
                    // The sheet closes only after the user confirms. Choosing cancel in the dialog
                    // leaves it open.
                    dismiss();
                })
                .setNegativeButton("取消", (di, i) -> {
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
