/*
 * Runnable that bundles an Activity, a JSONObject and a boolean array for its native run method.
 * The array reference is final but its elements are not, so it can carry values back to code
 * sharing it.
 */
package com.calvevan.yfoo.advertising.client;

import android.app.Activity;

import com.nmmedit.protect.NativeUtil;

import org.json.JSONObject;

class LoadAdsRunnable implements Runnable {
    static {
        NativeUtil.classes4Init0(98);
    }

    public final Activity activity;
    public final JSONObject json;
    public final boolean[] results;

    public LoadAdsRunnable(Activity activity, JSONObject json, boolean[] results) {
        this.activity = activity;
        this.json = json;
        this.results = results;
    }

    @Override
    public native void run();
}
