/*
 * Compile-time constants describing a release, non-debug build of the application identifier given
 * here.
 */
package app.build;

public final class AppBuildConfig {
    public static final boolean isDebug = false;
    public static final String applicationId = "com.shashank.sony.fancytoastlib";
    public static final String buildType = "release";
}
