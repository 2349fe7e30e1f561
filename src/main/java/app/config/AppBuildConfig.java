/*
 * Compile-time build constants: debugging off, a release build type and the application ID.
 */
package app.config;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belnofen.autoclickadvert";
  public static final String BUILD_TYPE = "release";
}
