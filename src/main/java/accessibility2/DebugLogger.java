/*
 * Accepts log messages and discards them, since log has an empty body.
 */
package accessibility2;

public class DebugLogger {
    private static String tag = "OooOO0O";

    public static void log(String message) {
        // 不输出日志
    }
}
