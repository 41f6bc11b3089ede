package com.jalnorio.frankly;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.andfrankly.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "chinese";
  public static final int VERSION_CODE = 10331;
  public static final String VERSION_NAME = "2.4.0";
  // Field from build type: release
  public static final boolean BUILD_VARIANT_DEV = false;
}
