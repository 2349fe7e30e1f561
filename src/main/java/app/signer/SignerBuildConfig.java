/*
 * Compile-time build constants: debugging off, a release build type and an application ID.
 */
package app.signer;

public final class SignerBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belnofen.apksigner";
  public static final String BUILD_TYPE = "release";
}
