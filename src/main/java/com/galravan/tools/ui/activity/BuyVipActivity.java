/*
 * Shows a membership purchase screen: it lists fixed membership perks, loads buyable goods and
 * partner shop cards from the network, and starts payment flows. onCreate binds views, then
 * initView creates the perks adapter and sets the labels, then initData fills the goods list and
 * perks and starts the partner shop and issued-card queries. A purchase runs from the pay button
 * or a goods row through startPay and GoodsPayManager.fetchPayModes to a payment popup. A partner
 * shop click instead shows PayDialog, using the modes of the first loaded goods entry. The pay
 * button's text doubles as state: payment only begins while refreshInfo has set the non-member
 * label, and EventBus handlers refresh that label, close the page or start vipMonitor's
 * once-a-second membership polling.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galravan.tools.R;
import com.galravan.tools.entity.GoodsEntity;
import com.galravan.tools.entity.PayModeEntity;
import com.galravan.tools.entity.UserData;
import com.galravan.tools.entity.VipRightsData;
import com.galravan.tools.fontidentify.ui.popup.MessageHelper;
import com.galravan.tools.helper.ActivityLauncher;
import com.galravan.tools.helper.PopupHelper;
import com.galravan.tools.helper.UserManager;
import com.galravan.tools.helper.KfcApi;
import com.galravan.tools.manager.GoodsPayManager;
import com.galravan.tools.ui.adapter.GoodsAdapter;
import com.galravan.tools.ui.adapter.PayModeAdapter;
import com.galravan.tools.ui.adapter.VipRightsAdapter;
import com.galravan.tools.ui.base.BaseActivity;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.RxSchedulers;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.shape.view.ShapeButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belnofen.chatgpt.helper.ECommerceHelper;
import com.belnofen.security.SecurityGuard;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import java.net.URLEncoder;
import java.util.List;

import event.StartPayEvent;
import event.StopPayEvent;
import app.event.UserDataWrapper;
import app.event.FlagHolder;

import okhttp3.MediaType;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Entry is normally through startSeif, which sends logged-out users to the login screen first.
 */
public class BuyVipActivity extends BaseActivity {

    private String TAG = "BuyVipActivity";
    @BindView(R.id.title)
    public AppCompatTextView title;
    @BindView(R.id.userAccount)
    public AppCompatTextView userAccount;
    @BindView(R.id.userName)
    public AppCompatTextView userName;
    @BindView(R.id.pay)
    public ShapeButton mPayView;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.goodsRv)
    public RecyclerView goodsRv;
    /**
     * Created in initView; initData adds the perk rows to it, so initView must run first.
     */
    private VipRightsAdapter mAdapter;
    private GoodsAdapter mGoodsAdapter;

    /**
     * Set the first time the back tip is shown, so onBackPressed shows it at most once per
     * activity instance.
     */
    private boolean isBackTips = false;

    /**
     * ButterKnife.bind must come before initView, because initView and refreshInfo write to the
     * bound views. initView must come before initData, because initData fills mAdapter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_vip);
        ButterKnife.bind(this);
        // Makes the navigation bar white and pads the view with id top as the title bar under the
        // status bar.
        ImmersionBar.with(BuyVipActivity.this).navigationBarColor(com.galravan.tools.R.color.white).titleBar(R.id.top).init();

        initView();
        initData();
    }

    private void initData() {
        // 获取商品列表
        goodsRv.setLayoutManager(new LinearLayoutManager(this));
        mGoodsAdapter = new GoodsAdapter(R.layout.item_goods);
        // A goods row only starts payment while the pay button shows the non-member label from
        // refreshInfo, so members tapping a row get no response.
        mGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (mPayView.getText().equals("立即开通")) {
                    startPay(mGoodsAdapter.getItem(position));
                }
            }
        });
        goodsRv.setAdapter(mGoodsAdapter);

        // Filled once at creation; a later UserDataWrapper event only reruns refreshInfo, which
        // leaves these two fields unchanged.
        userAccount.setText(UserManager.getUserDisplayName());
        userName.setText(UserManager.getNick());
        // 由1开始
        mAdapter.addData(new VipRightsData(R.drawable.ic_vip_rights_1, "150+会员功能", "视频、音乐、图片下载、全能单位换算、万能查询工具、万能计算工具等...150+会员工具"));
        mAdapter.addData(new VipRightsData(R.drawable.ic_vip_rights_2, "下载器", "工具包含但不限于：磁力、图片、国内外短视频、图集、音频、音乐、APK、封面、直链..."));
        mAdapter.addData(new VipRightsData(R.drawable.ic_vip_rights_3, "同步与备份", "支持备份你收藏的所有功能排布顺序"));
        mAdapter.addData(new VipRightsData(R.drawable.ic_vip_rights_4, "小部件", "精美桌面小组件"));
        mAdapter.addData(new VipRightsData(R.drawable.ic_vip_rights_5, "无广告", "极速、纯净、无广告"));
        mAdapter.addData(new VipRightsData(R.drawable.ic_vip_rights_6, "会员主题", "对界面提供了数十种的颜色搭配、图片搭配、自定义搭配，你可以自由选择喜欢的样式"));
        mAdapter.addData(new VipRightsData(R.drawable.ic_vip_rights_7, "永久有效", "一次付费，终身可用，早买早享受"));
        // One refresh after the seven fixed perk rows added above.
        mAdapter.notifyDataSetChanged();

        // The three loads below run independently and none waits for another, so goods, shop cards
        // and the card popup can arrive in any order.
        initGoods();// 初始化商品
        initLianHeVip();// 初始化更多Vip卡密
        queryMoreVip();
    }

    /**
     * Clears the list first so that repeated calls do not append a second copy; on failure the
     * list stays empty, which makes pay() show its empty-goods toast.
     */
    private void initGoods() {
        mGoodsAdapter.setList(null);
        mGoodsAdapter.notifyDataSetChanged();
        // 获取商品列表
        GoodsPayManager.fetchGoodsList(new GoodsPayManager.GoodsListCallback() {
            @Override
            public void onSuccess(List<GoodsEntity> goodsList) {
                // Appends in server order; pay() and the partner shop click both use element 0, so
                // the first returned goods entry is the default product.
                mGoodsAdapter.addData(goodsList);
                mGoodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error) {
                MessageHelper.showMessage("获取商品失败，错误信息：", error);
            }
        });
    }

    // 初始化更多Vip卡密
    private void initLianHeVip() {
        // Emits each element of the response's data array as a separate item, so each partner shop
        // becomes one addMoreShop call. The emitter never completes; an exception, including a
        // missing data array, goes to tryOnError, which does not throw if the stream is already
        // disposed.
        Observable.create(new ObservableOnSubscribe<JSONObject>() {

            @Override
            public void subscribe(ObservableEmitter<JSONObject> emitter) throws Throwable {
                try {
                    String ret = OkHttpUtils.get().url("https://api.example/proxy/queryShops?app=" + GoodsPayManager.appTag).build().execute().body().string();
                    JSONArray array = JSON.parseObject(ret).getJSONArray("data");
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        emitter.onNext(json);
                    }
                    System.out.println("ret" + ret);
                } catch (Throwable e) {
                    e.printStackTrace();
                    emitter.tryOnError(e);
                }
            }
        })
                .compose(RxSchedulers.schedulersTransformer())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        new StringBuilder().append("queryShops ").append(o);
                        addMoreShop((JSONObject) o);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Builds one shop card and appends it to moreShops. fastjson's getDoubleValue gives 0 for a
     * missing key, and String.valueOf prints a double with a decimal part. For example, price 40
     * shows "40.0", and price-a 39.9 shows "￥39.9" with a strikethrough over every character.
     */
    private void addMoreShop(JSONObject json) {
        View view = BuyVipActivity.this.getLayoutInflater().inflate(R.layout.vip_more_shop_item, null);
        ImageView icon = view.findViewById(R.id.icon);
        TextView price = view.findViewById(R.id.price);
        TextView priceA = view.findViewById(R.id.price_a);
        price.setText(String.valueOf(json.getDoubleValue("price")));
        SpannableString spannableString = new SpannableString("￥" + json.getDoubleValue("price-a"));
        spannableString.setSpan(new StrikethroughSpan(), 0,
                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceA.setText(spannableString);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Weight 1 gives each card an equal share
        // along the parent's orientation, with 5dp of margin on each side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.weight = 1;
        layoutParams.leftMargin = SizeUtils.dp2px(5);
        layoutParams.rightMargin = SizeUtils.dp2px(5);
        ViewGroup parent = findViewById(R.id.moreShops);
        parent.addView(view, layoutParams);

        com.bumptech.glide.RequestManager with = Glide.with(BuyVipActivity.this);
        RequestBuilder<Drawable> load = with.load(json.getString("icon"));
        RequestBuilder<Drawable> requestBuilder = load.dontAnimate();
        requestBuilder.into(icon);

        // The pay modes come from the first loaded goods entry, not from the shop JSON, so this
        // click relies on initGoods having loaded at least one goods item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasePopupView loadingPopup = new XPopup.Builder(BuyVipActivity.this)
                        .asLoading("正在获取支付方式...")
                        .show();

                GoodsPayManager.fetchPayModes(mGoodsAdapter.getData().get(0), new GoodsPayManager.PayModeListCallback() {
                    @Override
                    public void onSuccess(List<PayModeEntity> payModes) {
                        // The isShow check avoids dismissing the loading popup a second time if it
                        // has already closed.
                        if (loadingPopup.isShow()) {
                            loadingPopup.dismiss();
                        }

                        // Pairs the shop's own price, name, vipId and HTML description with the
                        // goods entry's pay modes; price is read again here as a string, not as a
                        // double.
                        new XPopup.Builder(BuyVipActivity.this).asCustom(new PayDialog(BuyVipActivity.this, json.getString("price"), json.getString("name"),
                                json.getString("vipId"), json.getString("description"),
                                payModes)).show();
                    }

                    @Override
                    public void onFailure(String error) {
                        if (loadingPopup.isShow()) {
                            loadingPopup.dismiss();
                        }
                        MessageHelper.showMessage("获取支付方式失败，错误信息：", error);
                    }
                });
            }
        });
    }

    /**
     * refreshInfo runs before the adapter exists; it only touches the title and pay button.
     */
    private void initView() {
        refreshInfo();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VipRightsAdapter(R.layout.item_vip_rights);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Runs on a plain thread because the OkHttp call is synchronous. The form field data carries
     * the URL-encoded, encrypted JSON {"app":"<tag>","uid":<uid>}. The uid is not quoted, so uid
     * "123" gives "uid":123, and a logged-out user gives an empty uid. It also runs again after
     * each PayDialog payment attempt.
     */
    private void queryMoreVip() {
        new Thread(() -> {
            try {
                String uid = UserManager.isLoggedIn() ? UserManager.getId() : "";
                Response response = OkHttpUtils.postString().url("https://api.example/proxy/queryVipSend")
                        .content("data=" + URLEncoder.encode(SecurityGuard.getInstance().getStore().encrypt("{\"app\":\"" + GoodsPayManager.appTag + "\",\"uid\":" + uid + "}")))
                        .mediaType(MediaType.parse("application/x-www-form-urlencoded"))
                        .build().execute();
                String result = response.body().string();
                System.out.println(result);
                // The popup needs the main thread, so the JSON is parsed there. Only code 200
                // shows the card popup; any other code does nothing.
                runOnUiThread(() -> {
                    JSONObject ret = JSON.parseObject(result);
                    if (ret.getIntValue("code") == 200) {
                        ECommerceHelper.showPopup();
                        // Back press and outside taps are disabled, so VipCardDialog's own close
                        // rule (copy first) is the only way out.
                        new XPopup.Builder(this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .Oooo0oo(false)
                                .asCustom(new VipCardDialog(this, JSON.parseObject(result)))
                                .show();
                    }
                });
            } catch (Exception e) {
                // Network and encryption failures are only printed; the user sees nothing.
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * UserManager.isLoginEnabled acts as the membership flag for both labels. The button text set
     * here is what pay() and the goods row click compare against.
     */
    private void refreshInfo() {
        title.setText("夸父工具箱  -  " + (UserManager.isLoginEnabled() ? "终身会员" : "普通用户"));
        mPayView.setText(UserManager.isLoginEnabled() ? "您已是会员" : "立即开通");
    }

    @OnClick(R.id.userNotice)
    public void userNotice() {
        PopupHelper.showUserNoticePopup(this);
    }

    @OnClick(R.id.activateButton)
    public void activateCode() {
        PopupHelper.showActivateCodePopup(this);
    }

    @OnClick(R.id.close)
    public void close() {
        finish();
    }

    /**
     * Does nothing for members, because their button text differs. Otherwise it buys the first
     * goods entry, or shows a toast if none have loaded.
     */
    @OnClick(R.id.pay)
    public void pay() {
        if (mPayView.getText().equals("立即开通")) {
            if (mGoodsAdapter.getData().size() == 0) {
                ToastUtils2.showDefault("支付失败，商品列表获取失败");
                return;
            }
            startPay(mGoodsAdapter.getData().get(0));
        }
    }

    /**
     * Shows a loading popup, asks GoodsPayManager for the entity's pay modes, then swaps the
     * loader for the shared payment popup or an error message.
     */
    private void startPay(GoodsEntity entity) {
        if (entity == null) {
            ToastUtils2.showDefault("支付失败，商品信息为空");
            return;
        }
        entity.toString();
        BasePopupView loadingPopup = new XPopup.Builder(this)
                .asLoading("正在获取支付方式...")
                .show();
        // 获取商品支持的支付方式
        GoodsPayManager.fetchPayModes(entity, new GoodsPayManager.PayModeListCallback() {
            @Override
            public void onSuccess(List<PayModeEntity> payModes) {
                if (loadingPopup.isShow()) {
                    loadingPopup.dismiss();
                }
                PopupHelper.showPayPopup(BuyVipActivity.this, entity, payModes);
            }

            @Override
            public void onFailure(String error) {
                if (loadingPopup.isShow()) {
                    loadingPopup.dismiss();
                }
                MessageHelper.showMessage("获取支付方式失败，错误信息：", error);
            }
        });


    }

    /**
     * Reuses pay(), so an external start request obeys the same member and empty-list checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartPayEvent(StartPayEvent event) {
        pay();
    }

    /**
     * The isFinishing check skips a second finish when the page is already closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopPayEvent(StopPayEvent event) {
        if (isFinishing()) {
            return;
        }
        finish();
    }

    /**
     * A logged-in non-member's first back press is used to show the open-VIP tip and does not
     * leave; the next press, and every press for members or logged-out users, closes normally.
     */
    @Override
    public void onBackPressed() {
        if (UserManager.isLoggedIn() && !UserManager.isLoginEnabled() && !isBackTips) {
            // 只提示一次
            isBackTips = true;
            PopupHelper.showTipsOpenVipPopup(this);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Each call starts its own thread, which loops until the activity is finishing. While the user
     * is logged in and not yet a member, each pass requests the user info, then sleeps 1000 ms
     * without waiting for the reply. Once a reply shows membership, a sticky UserDataWrapper is
     * posted, which this activity's onUpdateUserInfoEvent also receives. A success popup is then
     * shown on whatever activity is on top.
     */
    private void vipMonitor() {
        // 每秒轮询一次会员状态，直到页面关闭
        new Thread(() -> {
            while (!isFinishing()) {
                Thread.currentThread().getName();

                if (!UserManager.isLoginEnabled() && UserManager.isLoggedIn()) {
                    KfcApi.fetchUserInfo(new KfcApi.ResultCallback<UserData>() {
                        @Override
                        public void onSuccess(UserData result) {
                            UserManager.setUser(10012L, result);
                            // Checked after setUser, so it reflects the user data just returned; a
                            // reply without membership changes nothing here.
                            if (UserManager.isLoginEnabled()) {
                                EventBus.getDefault().postSticky(new UserDataWrapper(result));
                                Activity top = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                                // With no foreground activity there is nowhere to show the popup,
                                // so it is skipped; the sticky event is already posted.
                                if (top == null) {
                                    return;
                                }
                                ECommerceHelper.showPopup();
                                PopupHelper.showPaySucceedPopup(top);
                            }
                        }

                        @Override
                        public void onFailure(String error) {

                        }
                    });
                }

                MainThreadUtils.sleep(1000);
            }
        }).start();
    }

    /**
     * Asks whether payment finished. Both the paid and the unpaid button run the same callback, so
     * the caller's follow-up runs whichever is chosen; a null callback just closes the dialog.
     * Back press and outside taps cannot dismiss it.
     */
    public void showPayResult(Context context, Runnable onCancel) {
        new XPopup.Builder(context).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm("温馨提示", "是否支付完成？", "未支付", "已支付", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (onCancel != null) {
                            onCancel.run();
                        }
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        if (onCancel != null) {
                            onCancel.run();
                        }
                    }
                }, false)
                .show();
    }

    /**
     * Receives the sticky event that vipMonitor posts, so the labels switch to member as soon as
     * polling sees the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(UserDataWrapper event) {
        refreshInfo();
    }

    /**
     * A true flag first asks about the payment result and only starts polling when that popup runs
     * its callback; a false flag starts polling at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPayResultEvent(FlagHolder event) {
        if (event.getFlag()) {
            PopupHelper.showPayResultPopup(this, new Runnable() {

                @Override
                public void run() {
                    vipMonitor();
                }
            });
        } else {
            vipMonitor();
        }
    }

    /**
     * Bottom popup that lists issued cards from the response's data array, one row per entry, each
     * opening VipMoreActivity.
     */
    public class VipCardDialog extends BottomPopupView {


        private JSONObject vipData;
        /**
         * Becomes true when any row is opened or confirm is pressed; until then the close button
         * only shows a warning toast.
         */
        private boolean copied = false;

        public VipCardDialog(Context context, JSONObject vipData) {
            super(context);
            this.vipData = vipData;
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.pupop_more_vip;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!copied) {
                        ToastUtils2.showShort("请先复制保存好卡密，避免丢失！！！");
                    } else {
                        dismiss();
                    }
                }
            });

            // Rows are added under pays in array order; confirm later clicks child 0, so it relies
            // on at least one entry.
            JSONArray data = vipData.getJSONArray("data");
            for (int i = 0; i < data.size(); i++) {
                JSONObject json = data.getJSONObject(i);

                View view = BuyVipActivity.this.getLayoutInflater().inflate(R.layout.vip_more_item, null);
                TextView name = view.findViewById(R.id.name);
                TextView description = view.findViewById(R.id.description);
                ImageView icon = view.findViewById(R.id.icon);
                RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(json.getString("icon")).circleCrop();
                requestBuilder.into(icon);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);

                name.setText(json.getString("app") + " - " + json.getString("shop"));
                // The card value is shown directly in the row text, as well as passed to
                // VipMoreActivity on click.
                description.setText("点击查看/复制，卡密：" + json.getString("card"));
                ViewGroup parent = findViewById(R.id.pays);
                parent.addView(view, layoutParams);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openMoreActivity(json, v);
                    }
                });
            }

            findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the cards as copied, then opens the first card by clicking its row,
                    // which sets copied again in openMoreActivity.
                    copied = true;
                    ((ViewGroup) findViewById(R.id.pays)).getChildAt(0).performClick();
                }
            });

        }

        /**
         * The displayed name is built the same way as the row title, "app - shop", and the JSON
         * key apk is passed as the download extra.
         */
        private void openMoreActivity(JSONObject json, View v) {
            copied = true;
            getContext().startActivity(new Intent(getContext(), VipMoreActivity.class)
                    .putExtra("icon", json.getString("icon"))
                    .putExtra("name", json.getString("app") + " - " + json.getString("shop"))
                    .putExtra("card", json.getString("card"))
                    .putExtra("download", json.getString("apk"))
            );
        }
    }

    public class PayDialog extends BottomPopupView {

        private String price;
        private String name;
        /**
         * Defaults to an empty string so that the constructors that do not take a description
         * still give Html.fromHtml a non-null value.
         */
        private String description = "";
        private List<PayModeEntity> payModes;
        private String vipId;
        private String note;

        public PayDialog(@NonNull Context context) {
            super(context);
        }

        public PayDialog(@NonNull Context context, String price, String name, String vipId, String note) {
            super(context);
            this.price = price;
            this.name = name;
            this.vipId = vipId;
            this.note = note;
        }

        public PayDialog(@NonNull Context context, String price, String name, String vipId, String description, List<PayModeEntity> payModes) {
            super(context);
            this.price = price;
            this.name = name;
            this.vipId = vipId;
            this.description = description;
            this.payModes = payModes;
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.pupop_confirm_pay;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            ((TextView) findViewById(R.id.name)).setText(name);
            ((TextView) findViewById(R.id.money)).setText(price);
            ((TextView) findViewById(R.id.price)).setText(price);

            // Each link from the HTML description is replaced by a UrlClickSpan over the same
            // range with the same flags, so clicks open through this activity. The URLSpan's start
            // and end are read before it is removed, because a removed span no longer reports its
            // positions. LinkMovementMethod is what makes the TextView pass clicks to these spans.
            Spanned html = Html.fromHtml(description);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(html);
            int length = html.length();
            // 获取 URLSpan 对象，并移除它
            for (URLSpan urlSpan : stringBuilder.getSpans(0, length, URLSpan.class)) {
                String url = urlSpan.getURL();
                stringBuilder.setSpan(new UrlClickSpan(url), stringBuilder.getSpanStart(urlSpan), stringBuilder.getSpanEnd(urlSpan), stringBuilder.getSpanFlags(urlSpan));
                stringBuilder.removeSpan(urlSpan);
            }
            ((TextView) findViewById(R.id.description)).setText(stringBuilder);
            ((TextView) findViewById(R.id.description)).setMovementMethod(LinkMovementMethod.getInstance());
            findViewById(R.id.close).setOnClickListener(v -> {
                dismiss();
            });
            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            PayModeAdapter payModeAdapter = new PayModeAdapter(R.layout.item_pay_mode);
            recyclerView.setAdapter(payModeAdapter);
            payModeAdapter.addData(payModes);

            // Rejects any mode whose channel or platform is "faka", and pays for a new GoodsEntity
            // carrying only this dialog's name. Both the completion and the cancel callbacks from
            // GoodsPayManager.startPay end in queryMoreVip. The completion path first asks the
            // user for the result through showPayResult.
            payModeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    PayModeEntity payMode = payModeAdapter.getData().get(position);
                    if (payMode.getChannel().equals("faka") || payMode.getPlatform().equals("faka")) {
                        ToastUtils2.showShort("不支持该支付方式，请更换支付方式");
                        return;
                    }
                    GoodsEntity goodsEntity = new GoodsEntity();
                    goodsEntity.setName(name);
                    // 直接发起支付
                    GoodsPayManager.startPay(getContext(), goodsEntity, payMode, new Runnable() {
                        @Override
                        public void run() {
                            confirmPayResult();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            refreshVipOnCancel();
                        }
                    });
                }

                private void confirmPayResult() {
                    showPayResult(BuyVipActivity.this, () -> {
                        refreshVipOnPaid();
                    });
                }

                private void refreshVipOnPaid() {
                    queryMoreVip();
                }

                private void refreshVipOnCancel() {
                    queryMoreVip();
                }
            });
        }
    }

    /**
     * Opens its URL with ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK lets the start work from any context.
     * A failure, such as no app handling the URI, is caught and shown as a toast.
     */
    public class UrlClickSpan extends ClickableSpan {
        private String url;

        public UrlClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // 点击效果处理
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
                BuyVipActivity.this.startActivity(intent);
            } catch (Exception e) {
                ToastUtils2.showDefault("下载失败，请联系客服下载");
            }
        }
    }

    /**
     * Logged-out users get a toast and are sent to the login screen through its buy-VIP entry;
     * logged-in users open this activity.
     */
    public static void startSeif(Context context) {
        if (!UserManager.isLoggedIn()) {
            ToastUtils2.showDefault("请先登录");
            LoginAndRegisterActivity.startSeifBuyVip(context);
            return;
        }

        ActivityLauncher.launchActivity(context, BuyVipActivity.class);
    }
}
