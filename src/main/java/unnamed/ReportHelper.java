/*
 * Static front for event tracking. init stores the context and config, clears disabled and starts
 * the heartbeat, and every other method returns at once while disabled is true. Nothing in this
 * class sets disabled to true, so it ends up true only if something outside assigns it.
 */
package unnamed;

import android.content.Context;

public class ReportHelper {

    public static Context context;
    public static boolean disabled;
    public static ReportConfig config;

    public static void init(Context context, ReportConfig config) {
        ReportHelper.context = context;
        ReportHelper.config = config;
        // disabled is cleared before flush, because flush returns early while the flag is set.
        ReportHelper.disabled = false;
        ReportHelper.flush();
    }

    public static void trackPageExposure(String pageId, String pageExt) {
        if (disabled) return;
        EventTracker.INSTANCE.trackPageExposure(pageId, pageExt);
    }

    public static void trackPageQuit(String pageId) {
        if (disabled) return;
        EventTracker.INSTANCE.trackPageQuit(pageId);
    }

    public static void logEventDetailed(String pageId, String eventId, String eventExt) {
        if (disabled) return;
        EventTracker.INSTANCE.trackClick(pageId, eventId, eventExt);
    }

    public static void logEvent(String pageId, String eventId) {
        if (disabled) return;
        // The short overloads pass null as the extra data, so they match the detailed calls with
        // no ext.
        EventTracker.INSTANCE.trackClick(pageId, eventId, null);
    }

    public static void trackPageExposure(String pageId) {
        if (disabled) return;
        EventTracker.INSTANCE.trackPageExposure(pageId, null);
    }

    public static void flush() {
        if (disabled) return;
        // flush starts the heartbeat instead of sending queued events.
        EventTracker.INSTANCE.startHeartbeat();
    }
}
