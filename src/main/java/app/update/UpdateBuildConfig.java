/*
 * Constant release build metadata: application id, build type and debug turned off.
 */
package app.update;

public final class UpdateBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.azhon.appupdate";
    public static final boolean DEBUG = false;
}
