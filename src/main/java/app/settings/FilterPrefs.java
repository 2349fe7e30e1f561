/*
 * Stores the filter count, message ID, "don't show tips" time and skip-tip text and flag through
 * PrefUtil under fixed keys. The enabled flag is the exception: it lives only in a static field.
 */
package app.settings;

import com.belnofen.autoclickadvert.util.PrefUtil;

public class FilterPrefs {
    private static String TAG = "o000Oo0";

    /**
     * Kept in memory only, so it resets to false whenever the process restarts.
     */
    private static boolean skipTipsEnabled;


    public static boolean saveFilterCount(long count ) {
        return PrefUtil.put("filterCount", count );
    }

    public static boolean incrementFilterCount() {
        long currentCount = getFilterCount();
        // Read-then-write: the count goes up by one from whatever is currently stored.
        return saveFilterCount(currentCount + 1) ;
    }

    public static long getFilterCount() {
        // The default is a Long, so the cast succeeds even when nothing has been stored yet.
        return (Long) PrefUtil.get("filterCount", 0L);
    }

    public static int getMsgId() {
        return (int) PrefUtil.get("MsgId", 0);
    }

    public static Long  getNotTipsTime() {
        return (Long) PrefUtil.get("NotTipsTime", 0L);
    }
    // 获取跳过提示启用状态
    public static boolean getSkipTipsEnabled() {
        return skipTipsEnabled;
    }

    // 获取跳过提示信息
    public static String getSkipTipsMsg() {
        return (String) PrefUtil.get("skipTipsMsg", "自动跳过");
    }

    public static boolean isShowSkipTips() {
            return (boolean) PrefUtil.get("isShowSkipTips", false);
    }
    public static boolean isNotTipsExpired() {
        if (getNotTipsTime() == 0) {
            return  true;
        } else {
            // The window is 3 days, which is 259,200,000 ms. A stored time of 0 means never set,
            // and counts as expired.
            return  (System.currentTimeMillis() - getNotTipsTime() > (3  * 24 * 60 * 60 * 1000L));
        }
    }

    public static boolean saveMsgId(int msgId) {
        return PrefUtil.put("MsgId", msgId);
    }

    public static boolean saveNotTipsTime(Long NotTipsTime) {
        return PrefUtil.put("NotTipsTime", NotTipsTime);
    }

    public static void setSkipTipsEnabled(boolean enabled) {
        skipTipsEnabled= enabled;
    }

    // 保存跳过提示信息
    public static void saveSkipTipsMsg(String msg) {
        PrefUtil.put("skipTipsMsg", msg);
    }

    // 保存是否显示跳过提示
    public static void saveShowSkipTips(boolean isShow) {
        PrefUtil.put("isShowSkipTips", isShow);
    }
}
