/*
 * Builds a new JSON object containing the keys of both inputs. Neither input is modified.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合并两个json对象
 */
public final class JsonMerger {

    public static JSONObject merge(JSONObject mA, JSONObject mB) {
        JSONObject mC = new JSONObject();
        try {
            // mA is copied first and mB second, so for a shared key mB's value wins. A null input
            // is skipped.
            for (JSONObject mergeData : new JSONObject[]{mA, mB}) {
                if (mergeData != null) {
                    Iterator<String> keyIterator = mergeData.keys();
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        mC.put(key, mergeData.get(key));
                    }
                }
            }
        } catch (JSONException e) {
        }
        // If a put throws, the keys copied before that point are still returned.
        return mC;
    }
}
