package com.calvevan.yfoo.advertising.client;

import android.app.Activity;

import com.nmmedit.protect.NativeUtil;

import org.json.OooOOO_2;

class ShowAdsRunnable implements Runnable {
    static {
        NativeUtil.classes4Init0(13);
    }

    public final Activity activity;
    public final OooOOO_2 json;
    /**
     * Final fixes only the reference. Element changes are seen by every holder of the same array.
     */
    public final boolean[] results;

    public ShowAdsRunnable(Activity activity, OooOOO_2 json, boolean[] results) {
        this.activity = activity;
        this.json = json;
        this.results = results;
    }

    @Override
    public native void run();
}
