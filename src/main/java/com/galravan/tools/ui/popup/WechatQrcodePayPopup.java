/*
 * Shows a bottom sheet with a rounded-top background that displays a QR code image loaded from the
 * URL given at construction. Tapping the save button hands that same URL to ImageSaver. Views are
 * bound on create before the image load starts, and the bindings are released on destroy.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.galravan.tools.R;
import com.galravan.tools.manager.ImageSaver;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class WechatQrcodePayPopup extends BottomPopupView {

    private Unbinder mUnbinder;

    private String mQrcodeUrl;

    @BindView(R.id.icon)
    public AppCompatImageView icon;

    public WechatQrcodePayPopup(@NonNull Context context, String qrcodeUrl) {
        super(context);
        mQrcodeUrl = qrcodeUrl;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_wechat_qrcode_pay;
    }

    private void initView() {
        // Top corners rounded, bottom corners square
        findViewById(R.id.root).setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color), 30.0F, 30.0F, 0.0F, 0.0F));
        Glide.with(getContext())
                .load(mQrcodeUrl)
                .into(icon);
    }

    /**
     * Passes the URL that was displayed, so the saved image matches the one shown.
     */
    @OnClick(R.id.saveBtn)
    public void save() {
        ImageSaver.getInstance().downloadImage(getContext(), mQrcodeUrl);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before initView, since initView hands the bound icon field to Glide and would
        // otherwise pass null.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
