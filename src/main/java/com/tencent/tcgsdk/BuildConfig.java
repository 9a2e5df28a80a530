package com.tencent.tcgsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tencent.tcgsdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 316;
  public static final String VERSION_NAME = "1.1.7";

  public static final String DEBUG_LEVEL = "4";
  public static final String BUILD_TIME = "20210514_2317";
  public static final String VERSION = "1.1.7.316";
  public static final String GIT_COMMIT = "f1b3ecfbe";
}
