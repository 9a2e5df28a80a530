package unnamed;

import android.content.Context;

/**
 * Front of the app's own event upload (EventTracker): page exposures/quits and element clicks
 * ("page id", "event id", optional extra). init keeps the context and the report policy
 * (LogConfig) that EventTracker reads.
 */
public final class LogFacade {

    public static Context context;
    public static LogConfig config;

    private LogFacade() {
    }

    public static void init(Context context, LogConfig config) {
        LogFacade.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        LogFacade.config = config;
    }

    public static void logEvent(String pageId, String eventId) {
        logEvent(pageId, eventId, null);
    }

    public static void logEvent(String pageId, String eventId, String eventExt) {
        if (eventId == null) {
            return;
        }
        EventTracker.INSTANCE.trackClick(pageId, eventId, eventExt);
    }

    public static void logEventDetailed(String pageId, String eventId, String eventExt) {
        logEvent(pageId, eventId, eventExt);
    }

    public static void log2(String pageId, String eventId, String eventExt) {
        logEvent(pageId, eventId, eventExt);
    }

    public static void eventElementClick(String pageId, String eventId) {
        logEvent(pageId, eventId, null);
    }

    public static void onEvent(String pageId, String eventId) {
        logEvent(pageId, eventId, null);
    }

    /** A page is shown. */
    public static void trackPageExposure(String pageId) {
        EventTracker.INSTANCE.trackPageExposure(pageId, null);
    }

    /** A page is left. */
    public static void trackPageQuit(String pageId) {
        EventTracker.INSTANCE.trackPageQuit(pageId);
    }

    /** The event thread is ready: start the session heartbeat, which also sends what is queued. */
    public static void flush() {
        EventTracker.INSTANCE.startHeartbeat();
    }
}
