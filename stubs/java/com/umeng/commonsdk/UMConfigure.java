/*
 * Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common): the served jar's classes fail the
 * JVM's bytecode verifier here, and no analytics service exists. init records nothing and sends
 * nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
