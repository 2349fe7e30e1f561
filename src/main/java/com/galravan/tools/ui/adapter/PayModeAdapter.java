/*
 * Styles each payment option row by its channel. The channel picks the background's normal and
 * pressed colours, drawn through the shape builder, and the icon. The title fills the name view.
 */
package com.galravan.tools.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.PayModeEntity;
import com.hjq.shape.layout.ShapeLinearLayout;

public class PayModeAdapter extends BaseQuickAdapter<PayModeEntity, BaseViewHolder> {
    public PayModeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, PayModeEntity payModeEntity) {
        ShapeLinearLayout layout = baseViewHolder.getView(R.id.layout);
        // This is the icon for any channel not matched below. The channel must be non-null,
        // because equals is called on it.
        int id = R.drawable.ic_pay_mode_faka;
        // wechat and wx_scan share one style and icon, and alipay has its own. Every other channel
        // keeps the default icon and gets a third colour pair. intoBackground applies the colours
        // on every bind, so a recycled row never keeps an earlier channel's colours.
        if (payModeEntity.getChannel().equals("wechat") || payModeEntity.getChannel().equals("wx_scan")) {
            layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00C250"))
                    .setSolidPressedColor(Color.parseColor("#1AA553")).intoBackground();
            id = R.drawable.ic_pay_mode_weixin;
        } else if (payModeEntity.getChannel().equals("alipay")) {
            layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1677FF"))
                    .setSolidPressedColor(Color.parseColor("#0F60D3")).intoBackground();
            id = R.drawable.ic_pay_mode_ali;
        } else {
            layout.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#3266F6"))
                    .setSolidPressedColor(Color.parseColor("#1B4EDC")).intoBackground();
        }
        baseViewHolder.setImageResource(R.id.icon, id);
        baseViewHolder.setText(R.id.name, payModeEntity.getTitle());
    }
}
