/*
 * Static entry points for info and error messages, sharing one fixed tag field.
 */
package utility;

/**
 * 安全日志工具
 */
public class SecurityLogger {

    private static String logTag = "SecurityLog";

    public static void logInfo(String msg) {
    }

    public static void logError(String msg) {
    }
}
