/*
 * Pulls the "bookingGameList" field out of a JSON object string and returns it re-serialized as a
 * JSON array string. It throws H5Exception when that field is absent or is not an array.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONException;

public class BookingGameListParser implements JsonConverter {

    public final LoginManager parser;


    public BookingGameListParser(LoginManager parser) {
        this.parser = parser;
    }

    @Override
    public String convert(String json) throws H5Exception, JSONException {
        // Gson throws IllegalStateException here if the root is not a JSON object, before the null
        // check can run.
        JsonElement gameList = new JsonParser().parse(json).getAsJsonObject().get("bookingGameList");
        if (null == gameList || !gameList.isJsonArray()) {
            throw new H5Exception("no gameList field");
        }

        return gameList.getAsJsonArray().toString();
    }

}
