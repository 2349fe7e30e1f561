/*
 * Holds shared settings for the update code: one mutable static APK path, which is null until
 * assigned, and fixed values for timeouts, log tags, file suffix, notification channel and thread
 * name.
 */
package app.update2;

public final class UpdateConstants {
    /** APK 存储路径 */
    public static String apkPath;
    /** 网络请求超时时间（毫秒） */
    public static final int TIMEOUT_MS = 30 * 1000;
    /** 日志标签前缀 */
    public static final String TAG_PREFIX = "AppUpdate.";
    /** 文件名后缀 */
    public static final String APK_SUFFIX = ".apk";
    /** 通知渠道ID */
    public static final String CHANNEL_ID = "appUpdate";
    /** 线程名称 */
    public static final String THREAD_NAME = "app update thread";
    /** 通知渠道名称 */
    public static final String CHANNEL_NAME = "AppUpdate";
}
