package unnamed;

import android.util.Log;

public class SkinLog {
    /**
     * 是否打印日志
     */
    public static boolean enabled = false;

    public SkinLog() {
    }

    /**
     * 调试日志
     *
     * @param tag String
     * @param msg String
     */
    public static void logDebug(String tag, String msg) {
        if (enabled) {
            // Logged at info level under one shared tag, with the caller's tag prefixed.
            Log.i("skin-support", tag + ": " + msg);
        }
    }
}
