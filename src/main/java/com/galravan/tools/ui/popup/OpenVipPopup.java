/*
 * Shows a bottom sheet telling the user that a feature is for members. It shows the price and
 * feature counts in a highlight color and has a button that leads to the purchase screen.
 * ButterKnife.bind in onCreate fills root and content and routes the close, cancel and confirm
 * clicks to onClick. onDestroy releases them through the saved Unbinder.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galravan.tools.R;
import com.galravan.tools.ui.activity.BuyVipActivity;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import config.AppConfig;
import config.HtmlColors;

public class OpenVipPopup extends BottomPopupView {

    @BindView(R.id.root)
    public LinearLayout root;

    @BindView(R.id.content)
    public AppCompatTextView content;

    private Unbinder mUnbinder;

    public OpenVipPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_open_vip;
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
        // Uses the same colored shape as the other bottom sheets: two corners with radius 30 and
        // two square.
        root.setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color._xpopup_light_color), 30.0F, 30.0F,
                0.0F, 0.0F));
        // The text is HTML. AppConfig.VIP_PRICE and the two counts sit in font tags whose color is
        // HtmlColors.HIGHLIGHT_COLOR, and Html.fromHtml turns those tags into styled spans.
        content.setText(Html.fromHtml(
                new StringBuilder("<p>该功能属于会员功能，")
                        .append("<font color=\"").append(HtmlColors.HIGHLIGHT_COLOR).append("\" > ")
                        .append(AppConfig.VIP_PRICE)
                        .append(" </font>块永久会员，可使用本工具箱")
                        .append("<font color=\"")
                        .append(HtmlColors.HIGHLIGHT_COLOR)
                        .append("\" > 300+ </font>的功能和漫游功能</p>\n\n<p>会员不贵，开发不易，有你们的支持我会每个月都更新维护功能，争取开发")
                        .append("<font color=\"")
                        .append(HtmlColors.HIGHLIGHT_COLOR)
                        .append("\" > 1000+ </font>功能！</p>").toString()
        ));
    }

    @OnClick({R.id.close, R.id.cancel, R.id.confirm})
    public void onClick(View view) {
        // Branches on the clicked view's id; close and cancel share the plain dismiss path.
        switch (view.getId()) {
            case R.id.close:
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                // The purchase screen is started before the sheet is dismissed.
                BuyVipActivity.startSeif(getContext());
                dismiss();
                break;
        }
    }
}
