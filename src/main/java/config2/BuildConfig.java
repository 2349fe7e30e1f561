package config2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "luyao.util.ktx";
  public static final String BUILD_TYPE = "release";
}
