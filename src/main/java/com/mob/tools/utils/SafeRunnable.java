/*
 * Runnable whose final run calls execute and logs any Throwable through MobLog instead of letting
 * it reach the calling thread.
 */
package com.mob.tools.utils;

import com.mob.tools.MobLog;

/**异常安全的Runnable，不用处理run执行方法中的异常检查*/
public abstract class SafeRunnable implements Runnable {
	/** 该方法等同于run方法 */
	public abstract void execute() throws Throwable;

	/** 自带异常捕捉机制的run方法 */
	@Override
	public final void run() {
		try {
			execute();
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
	}
}
