/*
 * Runs a one-time setup and holds work that must wait for it. init calls HttpClient.init once,
 * marks the guard initialized, then runs each task that runWhenReady queued before that point.
 * Shared state is guarded by the instance's own lock. The HttpClient and the TextCipher are each
 * created lazily on first request, one per guard. getInstance returns the single instance created
 * when the class loads.
 */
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
     * Guarded by this. Tasks are added only while initialized is false, and init empties the list.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    private boolean initialized;
    private HttpClient config;
    private TextCipher store;

    static {
        NativeUtil.classes4Init0(63);
        // Created after the class-init call above, so the instance exists before any static method
        // such as getInstance can run.
        instance = new SecurityGuard();
    }

    // 提供单例实例的方法
    public static SecurityGuard getInstance() {
        return instance;
    }

    // 获取 HttpClient 实例
    public synchronized HttpClient getConfig() {
        // The lock ensures that two threads asking at the same time get the same HttpClient rather
        // than two.
        if (config == null) {
            config = new HttpClient();
        }
        return config;
    }

    // 获取 TextCipher 实例
    public synchronized TextCipher getStore() {
        if (store == null) {
            store = new TextCipher();
        }
        return store;
    }

    // 初始化功能模块
    public void init(final Context context) {
        List<Runnable> tasks;
        synchronized (this) {
            // A second call returns here, so HttpClient.init runs at most once. If HttpClient.init
            // throws, initialized stays false and the queued tasks remain for a later init.
            if (initialized) {
                return;
            }
            HttpClient.init();
            initialized = true;
            // Tasks are copied out so they run after the lock is released, which lets other
            // threads use the guard in the meantime. If one task throws, the later tasks in the
            // copy do not run, because the queue has already been cleared.
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /**
     * 检查功能模块是否已初始化
     */
    public synchronized boolean isInitialized() {
        return initialized;
    }

    /**
     * 初始化功能模块，并传入回调
     */
    public void initWithCallback(final Context context, final Callback2 callback) {
        // The callback fires even when init returned early because setup had already happened.
        init(context);
        callback.onComplete();
    }

    /**
     * 当功能模块准备好后，运行给定的任务
     */
    public void runWhenReady(final Runnable task) {
        synchronized (this) {
            // The check and the queueing share the lock with init. A task therefore either lands
            // in the queue before init copies it or finds initialized already true, so no task is
            // lost.
            if (!initialized) {
                pendingTasks.add(task);
                return;
            }
        }
        // Once the guard is ready, the task runs immediately on the calling thread, outside the
        // lock.
        task.run();
    }

}
