package unnamed;

import android.content.Context;

public class ReportHelper {

    public static Context context;
    /**
     * Only init writes this field here, setting it to false.
     */
    public static boolean disabled;
    public static ReportConfig config;

    public static void init(Context context, ReportConfig config) {
        ReportHelper.context = context;
        ReportHelper.config = config;
        ReportHelper.disabled = false;
        // The heartbeat starts as soon as init finishes.
        ReportHelper.flush();
    }

    /**
     * Despite the name, this sends a page exposure, and logErrorMessage sends a page quit.
     */
    public static void logErrorEvent(String p, String type) {
        if (disabled) return;
        EventTracker.INSTANCE.trackPageExposure(p, type);
    }

    public static void logErrorMessage(String msg) {
        if (disabled) return;
        EventTracker.INSTANCE.trackPageQuit(msg);
    }

    public static void logEventDetailed(String timeName, String n, String n2) {
        if (disabled) return;
        EventTracker.INSTANCE.trackClick(timeName, n, n2);
    }

    public static void logEvent(String n, String n2) {
        if (disabled) return;
        // Same click event as logEventDetailed, with null as the third value.
        EventTracker.INSTANCE.trackClick(n, n2, null);
    }

    public static void logMessage(String n) {
        if (disabled) return;
        EventTracker.INSTANCE.trackPageExposure(n, null);
    }

    public static void flush() {
        if (disabled) return;
        EventTracker.INSTANCE.startHeartbeat();
    }
}
