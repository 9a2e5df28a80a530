/*
 * Keeps one process-wide, in-memory map of string settings in a JSONObject. getValue returns null
 * and logs a warning when the key is absent, because JSONObject.get throws in that case. The two
 * constants at the end are setting keys.
 */
package com.tencent.tcgsdk;

import org.json.JSONObject;

public class PersistentSettings {
    public static String TAG = "PersistentSettings";
    public static PersistentSettings mInstance = new PersistentSettings();
    public JSONObject mSettings = new JSONObject();
    public static PersistentSettings instance() {
        return mInstance;
    }

    public String getValue(String key) {
        try {
            return mSettings.get(key).toString();
        } catch(Exception e) {
            TLog.w(TAG, "getValue raise exception:", e.getMessage());
        }
        return null;
    }

    public void setValue(String key, String value) {
        try {
            mSettings.put(key, value);
        } catch(Exception e) {
            TLog.w(TAG, "setValue raise exception:", e.getMessage());
        }
    }
    public static String ForceFastRender = "WebRTC-ForceFastRender";
    public static String MaxVideoJitterBufferMs = "WebRTC-VideoJitterBufferMaxDelayMs";
}
