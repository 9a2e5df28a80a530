package com.zalrezo.ddysdk.order;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zalrezo.ddysdk.order";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1328;
  public static final String VERSION_NAME = "2.1.6";
}
