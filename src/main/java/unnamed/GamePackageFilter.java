/*
 * Extracts the gamePackageList member when the response root is a JSON object and returns it
 * re-serialized as JSON text. Any other root is returned unchanged.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONException;

public class GamePackageFilter implements JsonConverter {
    public final H5gManager filter;

    public GamePackageFilter(H5gManager filter) {
        this.filter = filter;
    }

    @Override
    public String convert(String sourceJson) throws H5Exception, JSONException {
        JsonParser parser = new JsonParser();
        JsonElement root = parser.parse(sourceJson);
        if (root.isJsonObject()) {
            return root.getAsJsonObject().get("gamePackageList").toString();
        }
        return sourceJson;
    }
}
