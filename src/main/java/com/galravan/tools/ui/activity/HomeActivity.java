/*
 * Runs the app's main screen, where a bottom navigation bar drives a four-page pager that cannot
 * be swiped, and starts the app's services. onCreate binds the views, starts the chat-domain check
 * and sets up the pager and the navigation listener. If the agreement is already accepted it then
 * runs initApp. Otherwise it runs only the security setup and leaves initApp to the AgreementEvent
 * subscriber. initApp chains security setup, the server-key lookup and, on success, the config
 * fetch, ads, network clients and payment setup. EventBus subscribers let other code trigger that
 * startup and switch the selected tab.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.galravan.tools.R;
import com.galravan.tools.app.App;
import com.galravan.tools.entity.UserData;
import com.galravan.tools.helper.KfcApi;
import com.galravan.tools.helper.PopupHelper;
import com.galravan.tools.helper.ServerHelper;
import com.galravan.tools.utils.UpdateChecker;
import com.galravan.tools.helper.UserManager;
import com.galravan.tools.manager.AgreementManager;
import com.galravan.tools.manager.AppConfigManager;
import com.galravan.tools.manager.AnalyticsInitializer;
import com.galravan.tools.manager.ImageApiClient;
import com.galravan.tools.manager.NetworkApi;
import com.galravan.tools.manager.StoragePermissionManager;
import com.galravan.tools.manager.ThemeStyleManager;
import com.galravan.tools.pay.ali.AliPayInitializer;
import com.galravan.tools.ui.adapter.MainPagerAdapter;
import com.galravan.tools.ui.base.BaseActivity;
import com.galravan.tools.ui.widget.NoScrollViewPager;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.belnofen.chatgpt.helper.ChatDomainManager;
import com.belnofen.chatgpt.helper.LoginHelper;
import com.belnofen.security.SecurityGuard;
import com.tencent.mmkv.MMKV;
import com.calvevan.yfoo.advertising.AdManager;
import com.calvevan.yfoo.advertising.theme.ScriptRunner;

import java.util.List;

import event.AgreementEvent;
import app.event.IntBox;
import event.SecurityInitEvent;
import app.event.UserDataWrapper;

import app.callback.Callback2;

import app.chatsettings.AppConfig;
import app.chatsettings.ChatSettings;

import config.ServerConfig;

import callback.ResultCallback;

import callbacks.Callback;

import response.ResponseData;

import navigation.TabIdMapper;

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements ThemeStyleManager.StyleListener {

    
    /**
     * Time in ms of the last back press that showed the exit hint. It starts at 0, so the first
     * press is always more than 2000 ms later and only shows the hint.
     */
    private long firstClick;


    
    private String TAG = "HomeActivity";

    /**
     * Assigned by HomeActivity_ViewBinding when ButterKnife.bind runs in onCreate, so it is null
     * before that call.
     */
    @BindView(R.id.bottomNavigationView)
    public BottomNavigationView bottomNavigationView;
    @BindView(R.id.viewPager)
    public NoScrollViewPager viewPager;

    /**
     * Reached from onCreate when the agreement is already accepted, or from onAgreenmentEvent
     * after acceptance. Nothing in it runs until SecurityGuard reports completion through the
     * callback.
     */
    private void initApp() {
        // 初始化统计
        AnalyticsInitializer.getInstance().initAnalytics(App.getInstance());
        AppConfigManager.getInstance().startStatistics(this);

        // The event is posted sticky, so subscribers that register after this point still receive
        // the last SecurityInitEvent.
        SecurityGuard.getInstance().initWithCallback(this, () -> {
            // 安全初始化完成
            EventBus.getDefault().postSticky(new SecurityInitEvent());
            // 加载 服务 域名
            ServerHelper.requestServer(this, ServerConfig.serverKey, new ServerHelper.ResultCallback() {
                @Override
                public void onSuccess(String data) {
                    try {
                        ServerConfig.serverKey = data;
                        AppConfigManager.getInstance().getConfigUrl();

                        // 获取 配置 数据
                        SecurityGuard.getInstance().getConfig().get(AppConfigManager.getInstance().getConfigUrl(),
                                new ResultCallback() {

                                    @Override
                                    public void onResult(boolean success, ResponseData response) {
                                        response.toString();
                                        // 检查版本更新
                                        if (success) {
                                            UpdateChecker.showUpdateDialog(HomeActivity.this, response.getSrc(), false);
                                        }
                                    }
                                });

                        // The ad manager gets its server URL before init and loadAd are called.
                        // When its script callback finishes, the purchase screen is opened.
                        AdManager.getInstance().setServerUrl("http://adverts.example");
                        AdManager.getInstance().init(AppConfigManager.getInstance().getPusherId(), HomeActivity.this);
                        AdManager.getInstance().loadAd();
                        AdManager.getInstance().setCallback(new ScriptRunner.ScriptCallback() {
                            @Override
                            public void onFinished() {
                                Intent intent = new Intent(HomeActivity.this, BuyVipActivity.class);
                                startActivity(intent);
                            }
                        });

                        ImageApiClient.getInstance().initClient();
                        NetworkApi.getInstance().initClients();
                        AliPayInitializer.init();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String error) {
                    // On lookup failure only the error dialog is shown. The config, ads and
                    // clients above stay uninitialized.
                    ServerHelper.showInitErrorDialog(HomeActivity.this);
                }
            });

            //自动登录
            UserManager.autoLogin();
        });
    }

    /**
     * A null or empty list loads the domains fresh, and any other list is checked as given. On
     * failure with no list, a retry is deferred until after login and uses
     * ChatSettings.historyList. On failure with a list, the domain error is shown and nothing is
     * retried. Trace: onCreate passes null, so loadDomains runs. If that fails, the retry after
     * login checks historyList. If that check also fails, showDomainError runs. If historyList is
     * also empty, another deferred retry is queued.
     */
    private void initChatHost(List<String> newlist) {
        if (newlist != null) newlist.size();
        Callback<Void> configCallback = new Callback<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
                // 成功开始加载
                if (AppConfig.debugEnabled) new AlertDialog.Builder(HomeActivity.this)
                        .setCancelable(false)
                        .setTitle("调试模式")
                        .setMessage("对话域名初始化成功：" + ChatDomainManager.getCurrentHost())
                        .setPositiveButton("确定", null).show();
            }

            @Override
            public void onFailure(String error) {
                // Once the activity is finishing, no dialogs or retries are started.
                if (isFinishing()) return;
                if (newlist == null || newlist.size() == 0) {
                    LoginHelper.runAfterLogin(() -> retryInitChatHost());
                } else {
                    if (newlist != null && newlist.size() != 0) {
                        ChatDomainManager.showDomainError(HomeActivity.this);
                    }
                    if (AppConfig.debugEnabled) new AlertDialog.Builder(HomeActivity.this)
                            .setCancelable(false)
                            .setTitle("调试模式")
                            .setMessage("对话域名初始化失败")
                            .setPositiveButton("确定", null).show();
                }
            }

            private void retryInitChatHost() {
                initChatHost(ChatSettings.historyList);
            }
        };

        // This null-or-empty test must match the one in onFailure so the chosen path and the retry
        // decision agree.
        if (newlist != null && newlist.size() != 0) {
            ChatDomainManager.checkDomains(newlist, configCallback);
        } else {
            ChatDomainManager.loadDomains(configCallback);
        }
    }

    private void initData() {
        SecurityGuard.getInstance().runWhenReady(() ->
                AndroidLifecycleScopeProvider.from(getLifecycle()));
    }

    @SuppressLint({"RestrictedApi", "ResourceAsColor"})
    private void initView() {
        findViewById(R.id.testBnt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] strings = {"1"};
                strings[2] = "1";
            }
        });

        // The pager is built with 4 pages. An offscreen limit of 4 keeps every created page alive
        // when switching.
        viewPager.setAdapter(new MainPagerAdapter(getApplicationContext(),
                getSupportFragmentManager(), 4));
        viewPager.setOffscreenPageLimit(4);
        // Swiping is disabled, so pages change only through the bottom navigation or
        // onSetHomeTabEvent.
        viewPager.setScrollable(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

        });


        // This registers the activity for theme-style callbacks.
        ThemeStyleManager.getInstance().addListener(this);
    }

    /**
     * Used only when the agreement is not yet accepted. It posts the same sticky SecurityInitEvent
     * as initApp, but without the server and config chain.
     */
    private void securityInit() {
        SecurityGuard.getInstance().initWithCallback(this, new Callback2() {
            @Override
            public void onComplete() {
                EventBus.getDefault().postSticky(new SecurityInitEvent());
            }
        });
    }

    /**
     * Menu items map to pages as follows: home is 0, collect is 1, share is 2 and my is 3.
     * Returning true marks the item as selected.
     */
    private void setListener() {
        /**
         * 底部导航 条目 监听
         */
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.home) {
                    viewPager.setCurrentItem(0, false);
                    return true;
                } else if (item.getItemId() == R.id.collect) {
                    viewPager.setCurrentItem(1, false);
                    return true;
                } else if (item.getItemId() == R.id.assembly) {
                    // Assembly opens a popup and returns false, so the item is not highlighted and
                    // the current page stays. Unknown ids also return false.
                    PopupHelper.showComponentPopup(HomeActivity.this);
                    return false;
                } else if (item.getItemId() == R.id.share) {
                    viewPager.setCurrentItem(2, false);
                    return true;
                } else if (item.getItemId() == R.id.my) {
                    viewPager.setCurrentItem(3, false);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for contexts that are not an Activity, such as the
     * application context. Android requires that flag when starting an activity from outside an
     * activity.
     */
    public static void start(final Context context) {
        final Intent intent = new Intent(context, HomeActivity.class);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    private void userInfoMonitor() {
        new Thread(() -> {
            while (!isFinishing()) {
                if (UserManager.isLoggedIn()) {
                    KfcApi.fetchUserInfo(new KfcApi.ResultCallback<UserData>() {
                        @Override
                        public void onSuccess(final UserData data) {
                            // 用户数据为空, 提示退出重新登录
                            if (data == null && UserManager.isLoggedIn()) {
                                Activity activity = ActivityUtils.getTopActivity();
                                if (activity == null) return;
                                PopupHelper.showLogoutPopup(activity);
                            }
                            // 数据缓存 至 本地
                            UserManager.setUser(1008L, data);
                            EventBus.getDefault().post(new UserDataWrapper(data));
                        }

                        @Override
                        public void onFailure(final String error) {

                        }
                    });
                }
                MainThreadUtils.sleep(5000L);
            }
        }).start();
    }

    private void vipMonitor() {
        new Thread(() -> {
            while (!isFinishing()) {
                if (!UserManager.isLoginEnabled() && UserManager.isLoggedIn()) {
                    KfcApi.fetchUserInfo(new KfcApi.ResultCallback<UserData>() {
                        @Override
                        public void onSuccess(final UserData data) {
                            if (UserManager.isLoginEnabled()) {
                                EventBus.getDefault().postSticky(new UserDataWrapper(data));
                                Activity activity = ActivityUtils.getTopActivity();
                                if (activity == null) return;
                                PopupHelper.showPaySucceedPopup(activity);
                            }
                        }

                        @Override
                        public void onFailure(final String error) {

                        }
                    });
                }
                MainThreadUtils.sleep(3000L);
            }
        }).start();
    }

    /**
     * Runs on the main thread after the agreement is accepted. It performs the deferred initApp
     * and schedules the storage permission dialog 300 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreenmentEvent(AgreementEvent event) {
        initApp();
        // 延迟请求权限
        MainThreadUtils.postDelayed(300L, () -> StoragePermissionManager.getInstance().showPermissionDialog(this));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        UserManager.setUser(10010L, null);

        ButterKnife.bind(this);
        MMKV.initialize(getApplication());
        App.setHomeActivity(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColorInt(Color.parseColor("#FFFFFF"))
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();
        // Null always takes the fresh-load path in initChatHost.
        initChatHost(null);
        initView();
        setListener();

        // An accepted agreement starts everything now. Otherwise only security setup runs and
        // AgreementManager shows its flow, and initApp waits for the AgreementEvent.
        if (AgreementManager.getInstance().isAgreed()) {
            initApp();
        } else {
            securityInit();
            AgreementManager.getInstance().init(this);
        }

        initData();
    }

    /**
     * The permission dialog is scheduled 300 ms after every resume once the agreement is accepted.
     * Before acceptance, onAgreenmentEvent schedules it instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 检查权限
        if (AgreementManager.getInstance().isAgreed()) {

            // 延迟请求权限
            MainThreadUtils.postDelayed(300L, () -> StoragePermissionManager.getInstance().showPermissionDialog(this));
        }
    }

    /**
     * Two presses within 2000 ms exit. Trace: a press at 10,000 shows the hint and sets firstClick
     * to 10,000. A press at 11,500 differs by 1,500, so the app exits. A press at 12,100 instead
     * differs by 2,100, so the hint shows again and the timer restarts.
     */
    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - firstClick) > 2000) {
            firstClick = System.currentTimeMillis();
            ToastUtils2.showDefault("再按一次退出应用");
        } else {
            finish();
            // The process is killed right after finish, so nothing further runs in it.
            Process.killProcess(Process.myPid());
        }
    }

    @Override
    public void applyNewSpringStyle() {
        
    }

    @Override
    public void applyNormalStyle() {
        
    }

    /**
     * Converts the int carried by the event into a menu id through TabIdMapper. Selecting that id
     * fires the navigation listener, so the pager follows. The null check skips the event if it
     * arrives before binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetHomeTabEvent(IntBox aBox) {
        int index = aBox.getValue();
        if (bottomNavigationView != null) {
            bottomNavigationView.setSelectedItemId(TabIdMapper.toMenuId(aBox.getValue()));
        }

    }


}
