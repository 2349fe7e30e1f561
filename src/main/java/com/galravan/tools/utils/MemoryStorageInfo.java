package com.galravan.tools.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

/**
 * RAM and storage figures for the device-information screens, as texts like
 * "已用 3.1 GB / 共 7.6 GB".
 */
public class MemoryStorageInfo {

    /** Whether the shared ("SD card") storage is mounted. */
    public static boolean hasExternalSd() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** RAM in use and in total. */
    public static String getRamInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return usage(context, info.totalMem - info.availMem, info.totalMem);
    }

    /**
     * Storage in use and in total: type 0 the internal (data) storage, type 1 the shared
     * ("SD card") storage; "无" when the shared storage isn't mounted.
     */
    public static String getStorageInfo(Context context, int type) {
        File dir;
        if (type == 0) {
            dir = Environment.getDataDirectory();
        } else {
            if (!hasExternalSd()) {
                return "无";
            }
            dir = Environment.getExternalStorageDirectory();
        }
        StatFs stat = new StatFs(dir.getPath());
        long total = stat.getTotalBytes();
        return usage(context, total - stat.getAvailableBytes(), total);
    }

    private static String usage(Context context, long used, long total) {
        return "已用 " + Formatter.formatFileSize(context, used) + " / 共 " + Formatter.formatFileSize(context, total);
    }
}
