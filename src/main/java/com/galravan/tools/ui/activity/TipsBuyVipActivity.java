/*
 * Screen that tells the user a feature needs membership, showing the price and feature counts in
 * highlighted HTML. It is opened through start(). Its confirm button opens HomeActivity, schedules
 * BuyVipActivity one second later and closes this screen. Cancel and the system back key both use
 * a double-press rule, so the screen closes only on a second press within two seconds.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravan.tools.R;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

import config.AppConfig;
import config.HtmlColors;

public class TipsBuyVipActivity extends AppCompatActivity {

    /**
     * A start from a non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is added
     * in that case only.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TipsBuyVipActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.content)
    public AppCompatTextView mContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_buy_vip);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        mToolbar.setTitle("开通会员提示");
        setSupportActionBar(mToolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Puts the configured highlight colour and VIP price into inline font tags and renders
        // them with Html.fromHtml. The two paragraphs are joined by plain newlines, which HTML
        // rendering does not show as line breaks.
        mContent.setText(Html.fromHtml("<p>该功能属于会员功能，<font color=\"" + HtmlColors.HIGHLIGHT_COLOR + "\" > " + AppConfig.VIP_PRICE + " </font>块永久会员，可使用本工具箱<font color=\"" + HtmlColors.HIGHLIGHT_COLOR + "\" > 300+ </font>的功能和漫游功能</p>\n\n" +
                "<p>会员不贵，开发不易，有你们的支持我会每个月都更新维护功能，争取开发<font color=\"" + HtmlColors.HIGHLIGHT_COLOR + "\" > 1000+ </font>功能！</p>"));
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                back();
                break;
            case R.id.confirm:
                HomeActivity.start(this);
                // finish() runs right away, while the BuyVipActivity launch runs 1000 ms later
                // through MainThreadUtils and still receives this activity as its context.
                MainThreadUtils.postDelayed(1000L, () -> BuyVipActivity.startSeif(this));
                finish();
                break;
        }
    }

    /**
     * The system back key is sent through the same double-press rule as the cancel button.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Time of the last press that showed the toast. It starts at 0, so the first press always
     * counts as more than 2000 ms ago.
     */
    private long mFirstClick;

    /**
     * A press at time t shows the toast and records t. A second press before t+2000 finishes the
     * screen. A press after that shows the toast again and restarts the window.
     */
    private void back() {
        if ((System.currentTimeMillis() - mFirstClick) > 2000) {
            mFirstClick = System.currentTimeMillis();
            ToastUtils2.showDefault("再按一次退出应用");
        } else {
            finish();
        }
    }
}
