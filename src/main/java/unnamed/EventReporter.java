/*
 * Static facade for analytics reporting: configuration goes to ReportManager, while lifecycle
 * calls and events go to ReportAgent.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventReporter {
    public EventReporter() {
    }

    public static void setConfig(ReportConfig config) {
        ReportManager.setConfig(config);
    }

    public static void onResume(Context context) {
        ReportAgent.onResume(context);
    }

    public static void onPause(Context context) {
        ReportAgent.onPause(context);
    }

    public static void reportEvent(Context context, String category, String action, String label, long value, long duration, JSONObject jsonObject) {
        // Plain reports delegate with isJump set to false; callers that need the flag call
        // reportEventWithFlag directly.
        reportEventWithFlag(context, category, action, label, value, duration, false, jsonObject);
    }

    public static void reportEventWithFlag(Context context, String category, String action, String label, long value, long duration, boolean isJump, JSONObject jsonObject) {
        ReportAgent.reportEvent(context, category, action, label, value, duration, isJump, jsonObject);
    }
}
