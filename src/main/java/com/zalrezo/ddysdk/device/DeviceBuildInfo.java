/*
 * Fixed build metadata for the device module, held as compile-time constants that calling classes
 * inline when they are compiled.
 */
package com.zalrezo.ddysdk.device;

public final class DeviceBuildInfo {
  public static final String APPLICATION_ID = "com.zalrezo.ddysdk.device";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1328;
  public static final String VERSION_NAME = "2.1.6";
  public static final boolean DEBUG = false;
}
