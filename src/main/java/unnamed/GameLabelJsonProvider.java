package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converter for the games of a label name (request 102): the list is taken from the data, which
 * is either the list itself or an object holding it (as /gamesort/list holds
 * "gamelabelGameInfoLists").
 */
public class GameLabelJsonProvider implements JsonConverter {
    public final CategoryRepository repository;

    public GameLabelJsonProvider(CategoryRepository repository) {
        this.repository = repository;
    }

    @Override
    public String convert(String orig) throws H5Exception, JSONException {
        String text = orig == null ? "" : orig.trim();
        if (text.startsWith("[")) {
            return new JSONArray(text).toString();
        }
        JSONObject data = new JSONObject(text);
        if (data.has("gamelabelGameInfoLists")) {
            return data.getJSONArray("gamelabelGameInfoLists").toString();
        }
        return data.getJSONArray("gameInfoList").toString();
    }
}
