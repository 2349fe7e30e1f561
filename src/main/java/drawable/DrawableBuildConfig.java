/*
 * Build constants for the drawable package: a release build with debug off, an empty flavor,
 * version code 1 named "1.0", and an application id.
 */
package drawable;

public final class DrawableBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.scwang.smart.drawable.paint";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
