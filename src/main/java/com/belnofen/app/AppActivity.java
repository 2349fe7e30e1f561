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
        // Runs once at class initialization, which happens before any native method here can be
        // invoked.
        NativeUtil.classes3Init0(6);
    }

    /** 标题栏对象 */
    private TitleBar mTitleBar;
    /** 状态栏沉浸 */
    private ImmersionBar mImmersionBar;

    /**
     * Native; subclass static blocks run only after this class's static block has completed.
     */
    @Override
    public native void initLayout();

    @Nullable
    @Override
    public native TitleBar getTitleBar();

    /**
     * 左标题被点击了
     */
    @Override
    public native void onLeftClick(View v) ;

    @Override
    public native void setTitle(int id);

    @Override
    public native void setTitle(CharSequence title);

    public native void alert(CharSequence message);

    /**
     * 是否使用沉浸式状态栏
     */
    public native boolean isStatusBarEnabled();

    /**
     * 是否使用深色状态栏字体
     */
    public native boolean isStatusBarDarkFont();

    /**
     * 获取状态栏沉浸的配置对象
     */
    @NonNull
    public native ImmersionBar getStatusBarConfig();

    /**
     * 初始化沉浸式状态栏
     */
    @NonNull
    public native ImmersionBar createStatusBarConfig();

    @Override
    public native void startActivityForResult(Intent intent, int requestCode, Bundle options);

    @Override
    public native void finish();

    @Override
    public native void onDestroy();


    @Override
    public void toast(String msg) {
        // Toasts use this activity as their context.
        ToastHelper.show(this, msg);
    }
}
