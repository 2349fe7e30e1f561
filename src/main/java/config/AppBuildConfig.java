/*
 * Constant build settings: a release build with debug off and a fixed application id.
 */
package config;

/**
 * Compile-time flag holder class.
 */
public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.belnofen.sun";
    public static final String BUILD_TYPE = "release";
}
