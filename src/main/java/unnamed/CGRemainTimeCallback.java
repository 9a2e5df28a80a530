package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reduces the cloud-game remaining-time reply to the time text the screen shows: an object gives
 * its "time" (or "remainTime") field, a plain value passes as it is.
 */
public class CGRemainTimeCallback implements JsonConverter {

    public final GameManager source;

    public CGRemainTimeCallback(GameManager source) {
        this.source = source;
    }

    @Override
    public String convert(String json) throws H5Exception, JSONException {
        Object value = new JSONTokener(json).nextValue();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            if (object.has("time")) {
                return object.getString("time");
            }
            if (object.has("remainTime")) {
                return object.getString("remainTime");
            }
            throw new H5Exception("no time field");
        }
        return String.valueOf(value);
    }
}
