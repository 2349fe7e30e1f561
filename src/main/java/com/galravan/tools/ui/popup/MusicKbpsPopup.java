/*
 * Shows a bottom sheet listing the bitrate options of one MusicData. Tapping a row reports that
 * option through KbpsCallback and closes the sheet. The data and the callback come in through the
 * constructor and are used when onCreate builds the list. The data must be non-null, because its
 * kbps list is read there.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galravan.tools.R;
import com.galravan.tools.entity.MusicData;
import com.galravan.tools.ui.adapter.MusicKbpsAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class MusicKbpsPopup extends BottomPopupView {

    private MusicKbpsAdapter mAdapter;
    private MusicData mMusicData;
    /**
     * May be null; a tap then just closes the sheet.
     */
    private KbpsCallback mMusicKbpsCall;

    public MusicKbpsPopup(@NonNull Context context, MusicData data, KbpsCallback cb) {
        super(context);
        mMusicData = data;
        mMusicKbpsCall = cb;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_music_kbps;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        // The first two radius arguments are 30 and the last two are 0, so only two corners are
        // rounded.
        findViewById(R.id.root)
                .setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color), 30.0F, 30.0F,
                        0.0F, 0.0F));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MusicKbpsAdapter(R.layout.item_music_kbps);
        // The adapter receives the whole MusicData before the rows are added.
        mAdapter.setMusicData(mMusicData);
        mAdapter.addData(mMusicData.getKbpsList());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (mMusicKbpsCall != null) {
                    // i indexes the adapter's own data list, which was filled from getKbpsList
                    // above.
                    mMusicKbpsCall.onKbpsSelected(mAdapter.getData().get(i));
                }
                // Runs after the callback, whether or not a callback was given.
                dismiss();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    public interface KbpsCallback {
        void onKbpsSelected(MusicData.KbpsListDTO kbps);
    }

}
