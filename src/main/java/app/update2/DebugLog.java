/*
 * Provides static logging entry points that write nothing anywhere. The typed variants turn their
 * value into a string only while the shared flag is on and then drop it, and the rest have empty
 * bodies.
 */
package app.update2;

/** 日志输出在此版本中不执行任何操作 */
public final class DebugLog {

    /**
     * Starts true. setEnabled changes it for every caller in the process, and only the four typed
     * methods read it.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        DebugLog.enabled = enabled;
    }

    public static void logBoolean(String tag, boolean value) {
        if (enabled) {
            String.valueOf(value);
        }
    }

    public static void logDouble(String tag, double value) {
        if (enabled) {
            String.valueOf(value);
        }
    }

    public static void logFloat(String tag, float value) {
        if (enabled) {
            String.valueOf(value);
        }
    }

    public static void logInt(String tag, int value) {
        if (enabled) {
            String.valueOf(value);
        }
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }

    public static void logLong(String tag, Long downloadId) {
    }

    public static void logWarning(String tag, String message) {
    }
}
