/*
 * Shows a centered dialog whose download button opens a fixed link through LinkOpener and whose
 * cancel button closes it. ButterKnife binds the field and clicks in onCreate and releases them in
 * onDestroy, which therefore needs onCreate to have run.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galravan.tools.R;
import com.galravan.tools.utils.LinkOpener;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class MagnetRecommendPopup extends CenterPopupView {

    @BindView(R.id.rootview)
    public View mRootview;

    private Unbinder mUnbinder;

    public MagnetRecommendPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_magnet_recommend;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    private void initView() {
        // Opaque white (-1 as an ARGB int), with the corner radius taken from the popup's settings
        // in popupInfo.
        mRootview.setBackground(XPopupUtils.createDrawable(-1, popupInfo.borderRadius));
    }


    @OnClick(R.id.down)
    public void down() {
        LinkOpener.openLink(getContext(), "https://downloads.example/magnet");
    }


    @OnClick(R.id.cancel)
    public void cancel() {
        dismiss();
    }

}
