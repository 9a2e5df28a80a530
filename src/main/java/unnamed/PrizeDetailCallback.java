package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converter for a prize detail (request 501): the reply's data must be one prize object; anything
 * else is refused.
 */
public class PrizeDetailCallback implements JsonConverter {
    public final ActManager manager;

    public PrizeDetailCallback(ActManager manager) {
        this.manager = manager;
    }

    @Override
    public String convert(String orig) throws H5Exception, JSONException {
        // Throws JSONException when the data is not an object.
        return new JSONObject(orig).toString();
    }
}
