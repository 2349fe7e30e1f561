/*
 * Shows a bottom sheet with a fixed notice about paid membership, covering no ads, support through
 * membership and no refunds after purchase. Below it is an underlined line that opens a
 * customer-service chat. onCreate binds the views with ButterKnife and fills both texts as HTML.
 * The click on that line is wired through @OnClick, and onDestroy releases the bindings.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galravan.tools.R;
import com.galravan.tools.utils.ChatServiceLauncher;
import com.lxj.xpopup.core.BottomPopupView;

import config.AppConfig;

public class UserNoticePopup extends BottomPopupView {

    private Unbinder mUnbinder;
    @BindView(R.id.content)
    public AppCompatTextView content;
    @BindView(R.id.payIssue)
    public AppCompatTextView payIssue;

    public UserNoticePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_user_notice;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binding must come before initView, because content and payIssue are null until then.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The HTML breaks and the font color control the layout and the red warning; the literal
        // newlines are treated as plain whitespace.
        content.setText(Html.fromHtml("" +
                "夸父工具箱旨在做安卓中最优秀、强大的工具箱<br/><br/>\n" +
                "为了提供完美的使用体验，我们承诺，永不添加广告、保证无后台绿色运行！<br/><br/>\n" +
                "我们深知，一个 App 能够长久地运营下去，也需要有健康的发展方式。如果您有意想要支持我们，可以付费会员，享受更丰富的功能。<br/><br/>\n" +
                "付费后，请保管好自己的账号密码或登录方式，防止遗忘与丢失。<font color=\"#F47A70\">购买后，不支持退款操作</font>，请谨慎思考后再决定是否购买。<br/><br/>\n" +
                "非常感谢您的支持！"));
        // Only the underlined phrase looks like a link, but a tap anywhere in the view opens the
        // chat.
        payIssue.setText(Html.fromHtml("<u>请点击此处</u>，联系客服说明问题，发送支付截图即可"));
    }

    @OnClick(R.id.payIssue)
    public void payIssue() {
        // Opens the chat with the fixed service id from AppConfig.
        ChatServiceLauncher.startChat(getContext(), AppConfig.CUSTOMER_SERVICE_ID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
