/*
 * Start-up screen that fetches a remote theme style, applies it, and then moves to HomeActivity if
 * a network is available. onCreate initializes SecurityGuard and calls init() only in its
 * completion callback, because getThemeStyle() decrypts the response with SecurityGuard's store.
 * init() runs the blocking fetch on an IO thread and receives the style on the main thread. There
 * ThemeStyleManager is updated and start() is triggered. start() either opens HomeActivity and
 * finishes, or shows an offline dialog that can only close the app.
 */
package com.galravan.tools.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.callback.Callback2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galravan.tools.R;
import com.galravan.tools.manager.ThemeStyleManager;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.NetworkUtils;
import com.galravan.tools.utils.ViewHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.belnofen.security.SecurityGuard;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.Response;

public class LauncherActivity extends AppCompatActivity {
    private static String TAG = "LauncherActivity";

    /**
     * Static entry points that the callbacks use to call the private init() and start().
     */
    public static void runInit(LauncherActivity launcherActivity) {
        launcherActivity.init();
    }

    public static void runStart(LauncherActivity launcherActivity) {
        launcherActivity.start();
    }

    private void init() {
        // Wraps the network call so it runs off the main thread. On a failure the emitter still
        // delivers STYLE_NORMAL, so start-up continues.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@androidx.annotation.NonNull ObservableEmitter<Integer> emitter) throws Throwable {
                try {
                    emitter.onNext(LauncherActivity.this.getThemeStyle());
                    emitter.onComplete();
                } catch (Throwable th) {
                    th.printStackTrace();
                    emitter.onNext(ThemeStyleManager.STYLE_NORMAL);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new Observer<Integer>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable th) {
            }

            @Override
            public void onNext(@androidx.annotation.NonNull Integer num) {
                // The spring style reveals the new_spring view and makes the system bars
                // transparent, overriding the white bars set in onCreate.
                if (num.intValue() == ThemeStyleManager.STYLE_SPRING) {
                    ViewHelper.wrap(LauncherActivity.this.findViewById(R.id.rootView)).setVisible(R.id.new_spring, true);
                    ImmersionBar.with(LauncherActivity.this).fitsSystemWindows(false).transparentBar().init();
                }
                ThemeStyleManager.getInstance().setStyle(num);
                // Navigation starts only after the style is stored, so HomeActivity sees the
                // chosen style.
                LauncherActivity.runStart(LauncherActivity.this);
            }

            @Override
            public void onSubscribe(@androidx.annotation.NonNull Disposable disposable) {
            }
        });
    }

    private void start() {
        // Posted with zero delay, so the check runs on a later pass of the main loop rather than
        // inside the current callback.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            private void showOfflineDialog() {
                try {
                    AlertDialog create = new AlertDialog.Builder(LauncherActivity.this).setTitle("温馨提示").setMessage("无可用网络，请联网后使用软件").setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            LauncherActivity.this.finish();
                        }
                    }).create();
                    // Neither back nor touching outside dismisses the dialog. The only way out is
                    // the button, which finishes the activity.
                    create.setCancelable(false);
                    create.setCanceledOnTouchOutside(false);
                    create.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void run() {
                // Without a network the activity stays open behind the dialog, and HomeActivity is
                // never started.
                if (!NetworkUtils.isNetworkAvailable(LauncherActivity.this)) {
                    MainThreadUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            showOfflineDialog();
                        }
                    });
                    return;
                }
                Intent intent = new Intent(LauncherActivity.this, HomeActivity.class);
                LauncherActivity.this.startActivity(intent);
                LauncherActivity.this.finish();
            }
        }, 0L);
    }

    public int getThemeStyle() {
        // Falls back to the normal style when the request or parsing fails.
        try {
            // Synchronous request that must not run on the main thread, which is why init()
            // subscribes on the IO scheduler.
            Response response = OkHttpUtils.get().url("http://config.example/?r=kfc/getConfig&channel=self").build().execute();
            if (!response.isSuccessful()) {
                response.close();
                return ThemeStyleManager.STYLE_NORMAL;
            }
            String body = response.body().string();
            // The body is decrypted before parsing. A decrypt failure or a missing "style" object
            // throws and lands in the catch, which returns STYLE_NORMAL.
            String decoded = SecurityGuard.getInstance().getStore().decrypt(body);
            response.close();
            return ((JSONObject) JSON.parse(decoded)).getJSONObject("style").getIntValue("themeStyle");
        } catch (Throwable th) {
            th.printStackTrace();
            return ThemeStyleManager.STYLE_NORMAL;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // When the activity is not the root of its task, it finishes at once instead of showing
        // the splash again on top of existing screens.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_launcer);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).navigationBarColor(R.color.white).init();
        SecurityGuard.getInstance().initWithCallback(this, new Callback2() {
            @Override
            public void onComplete() {
                LauncherActivity.runInit(LauncherActivity.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
