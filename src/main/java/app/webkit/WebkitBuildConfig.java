/*
 * Constant debug build metadata: application id, build type and debug enabled.
 */
package app.webkit;

public final class WebkitBuildConfig {
    public static final String APPLICATION_ID = "com.kai.sniffwebkit";
    public static final String BUILD_TYPE = "debug";
    public static final boolean DEBUG = true;
}
