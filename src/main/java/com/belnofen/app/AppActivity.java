/*
 * Base activity that wires a lazily found title bar and an immersive status bar into the layout
 * step, sends the title bar's left click to back navigation, copies setTitle onto the title bar,
 * and hides the keyboard before starting another activity or finishing. Subclasses can turn off
 * immersion or dark status-bar text by overriding the two boolean hooks, which
 * createStatusBarConfig reads.
 */
package com.belnofen.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.nmmedit.protect.NativeUtil;
import com.belnofen.base.BaseActivity;

import action.ToastHelper;
import action.TitleBarAction;
import action.ToastAction;

public abstract class AppActivity extends BaseActivity
        implements ToastAction, TitleBarAction {

    static {
        // Runs once when the class is first loaded, before any instance exists.
        NativeUtil.classes3Init0(6);
    }

    /** 标题栏对象 */
    private TitleBar mTitleBar;
    /** 状态栏沉浸 */
    private ImmersionBar mImmersionBar;

    @Override
    public void initLayout() {
        super.initLayout();
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            // The activity itself receives title bar clicks, so a left click reaches onLeftClick
            // below.
            titleBar.setOnTitleBarListener(this);
        }
        if (isStatusBarEnabled()) {
            // Builds the config on first use through getStatusBarConfig and applies it; skipped
            // entirely when isStatusBarEnabled returns false.
            getStatusBarConfig().init();
            if (titleBar != null) {
                // Keeps the title bar below the (transparent) status bar.
                ImmersionBar.setTitleBar(this, titleBar);
            }
        }
    }

    @Nullable
    @Override
    public TitleBar getTitleBar() {
        // A null result is not cached, so the lookup runs again on every call while no title bar
        // is found.
        if (mTitleBar == null) {
            mTitleBar = obtainTitleBar(getContentView());
        }
        return mTitleBar;
    }

    /**
     * 左标题被点击了
     */
    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void setTitle(int id) {
        // Resolves the resource to text so both overloads end in the same path.
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    public void alert(CharSequence message) {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * 是否使用沉浸式状态栏
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 是否使用深色状态栏字体
     */
    public boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 获取状态栏沉浸的配置对象
     */
    @NonNull
    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    /**
     * 初始化沉浸式状态栏
     */
    @NonNull
    public ImmersionBar createStatusBarConfig() {
        // isStatusBarDarkFont is read only here, when the config is first built; a later change in
        // its result does not touch the cached config.
        return ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont());
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // The keyboard is put away before another screen comes up.
        hideKeyboard(getCurrentFocus());
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void finish() {
        hideKeyboard(getCurrentFocus());
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void toast(String msg) {
        ToastHelper.show(this, msg);
    }
}
