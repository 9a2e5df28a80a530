// Stand-in for the torvovio aggregated payment SDK (missing com.torvovio parts, not served):
// the SDK's logger, writing to logcat.
package com.torvovio.utils.log;

import android.util.Log;

public final class Logger2 {
    private static final String TAG = "PaySDK";

    private Logger2() {
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, args.length == 0 ? String.valueOf(format) : String.format(format, args));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
