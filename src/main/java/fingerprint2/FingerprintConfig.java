/*
 * Fixed build constants for a fingerprint library package: release build type, no flavor, version
 * 1.0, debugging off.
 */
package fingerprint2;

public final class FingerprintConfig {
  public static final String LIBRARY_PACKAGE = "com.wei.android.lib.fingerprintidentify";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  public static final boolean DEBUG = false;
}
