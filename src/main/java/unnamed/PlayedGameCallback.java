package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reduces the played-games reply to its list of games ("myPlays"); a reply that already is a
 * list passes unchanged.
 */
public class PlayedGameCallback implements JsonConverter {

    public final TradeManager source;

    public PlayedGameCallback(TradeManager source) {
        this.source = source;
    }

    @Override
    public String convert(String json) throws H5Exception, JSONException {
        Object value = new JSONTokener(json).nextValue();
        if (value instanceof JSONArray) {
            return json;
        }
        JSONArray games = value instanceof JSONObject ? ((JSONObject) value).optJSONArray("myPlays") : null;
        if (games == null) {
            throw new H5Exception("no myPlays field");
        }
        return games.toString();
    }
}
