/*
 * String codes shared across the device SDK: one pair for input-method choice and one numbered
 * series for app install progress.
 */
package com.zalrezo.ddysdk.device.base.constants;

import com.zalrezo.ddy.base.keep.NoProguard;

public class DdyConstants implements NoProguard {

    public static final String IME_DDY = "1";
    public static final String IME_SOUGOU = "2";

    /**
     * Install codes run from "1" to "7" as strings, so compare them with equals rather than as
     * numbers.
     */
    public static final String APP_INSTALL_SUCCESS = "1";
    public static final String APP_INSTALL_DOWNLOAD_ERROR = "2";
    public static final String APP_INSTALL_ERROR = "3";
    public static final String APP_INSTALL_DOWNLOADING = "4";
    public static final String APP_INSTALL_INSTALLING = "5";
    public static final String APP_INSTALL_UNINSTALL = "6";
    public static final String APP_INSTALL_INSTALLED = "7";
}
