/*
 * Constant build metadata: application id, release build type, version name and code, with
 * debugging off.
 */
package app.json;

public final class JsonBuildConfig {
    public static final String APPLICATION_ID = "com.kongzue.basejson";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.0.6";
    public static final int VERSION_CODE = 6;
    public static final boolean DEBUG = false;
}
