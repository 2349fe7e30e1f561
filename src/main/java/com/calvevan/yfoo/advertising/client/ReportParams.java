/*
 * HashMap with string keys and string values whose only added method, putValue, is native and
 * returns a ReportParams.
 */
package com.calvevan.yfoo.advertising.client;

import com.nmmedit.protect.NativeUtil;

import java.util.HashMap;

public class ReportParams extends HashMap<String, String> {

    static {
        NativeUtil.classes4Init0(248);
    }

    public native ReportParams putValue(String key, String value);
}
