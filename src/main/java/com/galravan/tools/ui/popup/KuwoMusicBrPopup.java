/*
 * Bottom sheet that lists KuwoDownloadInfo entries in a vertical RecyclerView. Tapping a row
 * passes that entry to the OnBitrateSelectListener and closes the sheet. The list given to the
 * constructor is read only in onCreate, when it is added to the adapter.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galravan.tools.R;
import com.galravan.tools.entity.KuwoDownloadInfo;
import com.galravan.tools.ui.adapter.KuwoMusicBrAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class KuwoMusicBrPopup extends BottomPopupView {

    public List<KuwoDownloadInfo> mList;

    public KuwoMusicBrPopup(@NonNull Context context, List<KuwoDownloadInfo> list,OnBitrateSelectListener onBitrateSelectListener) {
        super(context);
        // Stored here and added to the adapter in onCreate, so it must be set before the popup is
        // shown.
        this.mList = list;
        this.mOnItemClick = onBitrateSelectListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_kuwo_music_br;
    }

    public OnBitrateSelectListener mOnItemClick;
    public KuwoMusicBrAdapter mAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Rounds the top corners only, with 30 on top and 0 at the bottom.
        findViewById(R.id.root).setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color),
                30, 30, 0, 0));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new KuwoMusicBrAdapter(R.layout.item_music_kbps);
        mAdapter.addData(mList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The listener is optional. The sheet is dismissed after a tap whether or not a
                // listener is set.
                if (mOnItemClick != null)
                    mOnItemClick.onBitrateSelect(mAdapter.getItem(position));
                dismiss();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    public interface OnBitrateSelectListener {
        void onBitrateSelect(KuwoDownloadInfo downloadInfo);
    }
}
