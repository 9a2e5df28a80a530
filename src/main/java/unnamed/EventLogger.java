/*
 * Forwards event and page logging to ReportHelper: a plain event id goes out as a page exposure, a
 * labeled event as a logged event, a Bundle as one detailed event per entry, and page start and
 * end as exposure and quit.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Event and page logging through ReportHelper.
 */
public class EventLogger {

    public static void logEvent(String eventId) {
        ReportHelper.trackPageExposure(eventId);
    }

    public static void logEvent(String eventId, String label) {
        ReportHelper.logEvent(eventId, label);
    }

    /**
     * One click event per bundle entry, with the key and its value.
     */
    public static void logEvent(String eventId, Bundle bundle) {
        // A null or empty bundle is still reported, as a plain page exposure under eventId.
        if (bundle == null || bundle.isEmpty()) {
            ReportHelper.trackPageExposure(eventId);
            return;
        }
        for (String key : bundle.keySet()) {
            // String.valueOf turns a null value into the text "null" rather than failing.
            ReportHelper.logEventDetailed(eventId, key, String.valueOf(bundle.get(key)));
        }
    }

    public static void logPageStart(Context context, String page) {
        ReportHelper.trackPageExposure(page, null);
    }

    public static void logPageEnd(Context context, String page) {
        ReportHelper.trackPageQuit(page);
    }
}
