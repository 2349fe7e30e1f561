package app.config2;

/**
 * APP 相关的工具类
 */
public final class AppUtils {
    /**
     * Private so this static-only class cannot be instantiated from outside.
     */
    private AppUtils() {
    }
}
