package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Shapes the cloud-game time history reply as CGTimeHistoryList ({"list":[...]}): a bare array is
 * wrapped, an object passes unchanged.
 */
public class CGTimeHistoryCallback implements JsonConverter {

    public final GameManager source;

    public CGTimeHistoryCallback(GameManager source) {
        this.source = source;
    }

    @Override
    public String convert(String json) throws H5Exception, JSONException {
        Object value = new JSONTokener(json).nextValue();
        if (value instanceof JSONArray) {
            return new JSONObject().put("list", value).toString();
        }
        if (value instanceof JSONObject) {
            return json;
        }
        throw new H5Exception("time history is neither a list nor an object");
    }
}
