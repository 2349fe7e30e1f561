package com.belnofen.security;

import android.content.Context;

import com.nmmedit.protect.NativeUtil;

import java.util.ArrayList;
import java.util.List;

import app.callback.Callback2;

import app.crypto.TextCipher;

import app.http3.HttpClient;

/**
 * 安全检测与配置管理类，持有单例、初始化状态及待执行的任务。
 */
public class SecurityGuard {
    private static SecurityGuard instance;
    /**
     * Created with the object, so it is never null after construction; initialized starts as
     * false.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    private boolean initialized;
    private HttpClient config;
    private TextCipher store;

    static {
        NativeUtil.classes4Init0(63);
        // Created after the class-init call above, so the instance exists before any static method
        // such as OooO0OO can run.
        instance = new SecurityGuard();
    }

    // 提供单例实例的方法
    public static native SecurityGuard OooO0OO();

    // 获取 HttpClient 实例
    public native HttpClient OooO0O0();

    // 获取 TextCipher 实例
    public native TextCipher OooO00o() ;

    // 初始化功能模块
    public native void OooO0Oo(final Context context);

    /**
     * 检查功能模块是否已初始化
     */
    public native boolean OooO0o() ;

    /**
     * 初始化功能模块，并传入回调
     */
    public native void OooO0o0(final Context context, final Callback2 callback) ;

    /**
     * 当功能模块准备好后，运行给定的任务
     */
    public native void OooO0oO(final Runnable task) ;

}
