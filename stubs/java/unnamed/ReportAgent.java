// Stand-in for the app's event-report SDK agent (analytics library not served): nothing is sent;
// page and event calls are logged, and the user properties (e.g. the running purchase total) are
// kept in memory for the process.
package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ReportAgent {
    private static final String TAG = "ReportAgent";
    private static final Map<String, Object> userProperties = new HashMap<>();

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + (context == null ? "" : context.getClass().getSimpleName()));
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + (context == null ? "" : context.getClass().getSimpleName()));
    }

    public static void reportEvent(Context context, String category, String action, String label, long value,
                                   long duration, boolean isJump, JSONObject extra) {
        Log.d(TAG, "event " + category + "/" + action + "/" + label + " value=" + value);
    }

    public static synchronized void setUserProperties(Map<String, Object> properties) {
        if (properties != null) {
            userProperties.putAll(properties);
        }
    }

    public static synchronized int getTotalCurrencyAmount() {
        Object total = userProperties.get("total_currency_amount");
        return total instanceof Integer ? (Integer) total : 0;
    }
}
