/*
 * Counts calls to increment that come close together and fires the subclass's onThreshold once
 * threshold calls arrive with no gap longer than timeoutMillis between consecutive calls. The
 * state is count plus lastTime, the time of the previous call. A longer gap restarts the count,
 * and reaching the threshold fires the callback, clears the state and returns true.
 */
package com.galravan.tools.utils;

// 计算连续查询次数
public abstract class ThresholdCounter {
    private int timeoutMillis;
    private int threshold;
    private int count;
    private long lastTime;

    public ThresholdCounter() {
        // Defaults: 2 calls, at most 260 ms apart.
        init(2, 260);
    }

    public ThresholdCounter(int threshold) {
        init(threshold, 260);
    }

    public ThresholdCounter(int threshold, int timeoutMillis) {
        init(threshold, timeoutMillis);
    }

    private void reset() {
        count = 0;
        lastTime = 0L;
    }

    private void init(int threshold, int timeoutMillis) {
        this.threshold = threshold;
        this.timeoutMillis = timeoutMillis;
        reset();
    }

    public abstract void onThreshold();

    public boolean increment() {
        // A lastTime of 0 marks no earlier call since the last reset, so the first call never
        // resets.
        if (lastTime != 0) {
            if (System.currentTimeMillis() - lastTime > timeoutMillis) {
                reset();
            }
        }
        lastTime = System.currentTimeMillis();
        // 如果匹配时间间隔满足threshold次
        if (++count == threshold) {
            onThreshold();
            reset();
            return true;
        }
        return false;
    }
}
