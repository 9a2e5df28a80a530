package unnamed;

import org.json.JSONException;

public class BookingGameListParser implements JsonConverter {

    public final LoginManager parser;


    public BookingGameListParser(LoginManager parser) {
        this.parser = parser;
    }

    @Override
    public String convert(String json) throws H5Exception, JSONException {
        JsonNode gameList = new JsonTreeParser().parse(json).asObject().get("bookingGameList");
        // A missing or non-array bookingGameList fails the conversion. Otherwise only that array
        // is returned, reserialized as a JSON string.
        if (null == gameList || !gameList.isArray()) {
            throw new H5Exception("no gameList field");
        }

        return gameList.asArray().toString();
    }

}
