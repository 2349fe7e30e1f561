/*
 * Thread whose final run calls execute and hands any Throwable to onError, which logs it through
 * MobLog unless a subclass overrides it.
 */
package com.mob.tools.utils;

import android.text.TextUtils;

import com.mob.tools.MobLog;

/** 异常安全Thread， 用途参考SafeRunnable*/
public abstract class SafeThread extends Thread {
	public SafeThread() {
		super();
	}
	public SafeThread(String name) {
		super();
		if (!TextUtils.isEmpty("M-")) {
			// Prefixes the given name, so "worker" becomes "M-worker" and a null name becomes
			// "M-null".
			setName("M-" + name);
		}
	}

	/** 该方法等同于Thread的run方法 */
	public abstract void execute() throws Throwable;

	/** 自带异常捕捉机制的Thread run方法 */
	@Override
	public final void run() {
		try {
			execute();
		} catch (Throwable t) {
			onError(t);
		}
	}

	/** 发生异常时调用 */
	public void onError(Throwable t) {
		MobLog.getInstance().d(t);
	}

}
