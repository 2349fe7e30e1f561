/*
 * Turns times into display strings: a Unix time in seconds becomes a relative age, and a Date
 * becomes a fixed-pattern timestamp.
 */
package com.galravan.tools.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static String getTimeAgo(int timestamp) {
        String timeAgoString;
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        int secondsAgo = currentTime - timestamp;
        
        int minutesAgo = secondsAgo / 60;
        int hoursAgo = minutesAgo / 60;
        int daysAgo = hoursAgo / 24;
        int monthsAgo = daysAgo / 30;
        
        // Each unit is floored from the one before, so 90000 seconds is 1500 minutes, 25 hours, 1
        // day, and shows as 1 day. Anything under a minute shows 0 minutes, and months are 30-day
        // blocks.
        if (minutesAgo < 60) {
            timeAgoString = minutesAgo + "分钟前";
        } else if (hoursAgo < 24) {
            timeAgoString = hoursAgo + "小时前";
        } else if (daysAgo < 30) {
            timeAgoString = daysAgo + "天前";
        } else {
            timeAgoString = monthsAgo + "个月前";
        }
        
        return timeAgoString;
    }
    
    /**
     * 格式为：2009-09-09 16:20:15
     * 例如:formatDateTime(new Date());
     */
    public static String formatDateTime(Date date) {
        // A new SimpleDateFormat per call means no instance is shared between threads; it uses the
        // default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }
}
