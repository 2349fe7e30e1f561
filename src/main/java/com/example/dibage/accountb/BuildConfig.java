package com.example.dibage.accountb;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.example.dibage.accountb";
  public static final String BUILD_TYPE = "release";
}
