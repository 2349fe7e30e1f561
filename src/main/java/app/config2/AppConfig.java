/*
 * Holds compile-time constants for a debug switch, a parser name and the build type.
 */
package app.config2;

/**
 * app 的一些配置
 */

public final class AppConfig {
    /**
     * 是否启动调试
     */
    public static final boolean DEBUG_ENABLED = false;

    public static final String PARSER_NAME = "example.parser";

    /**
     * 打包类型
     */
    public static final String BUILD_TYPE = "release";

}
