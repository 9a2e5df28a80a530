/*
 * Reduces a JSON object response to "true" when its status field is the primitive "1" and to
 * "false" otherwise; JSON text that is not an object is returned unchanged.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONException;

public class JsonStatusParser implements JsonConverter {
    public final H5gManager jsonSource;

    public JsonStatusParser(H5gManager jsonSource) {
        this.jsonSource = jsonSource;
    }

    @Override
    public String convert(String str) throws H5Exception, JSONException {
        String result = str;

        JsonElement node = new JsonParser().parse(str);
        if (node.isJsonObject()) {
            JsonElement status = node.getAsJsonObject().get("status");
            // Both {"status":1} and {"status":"1"} read as "1" through getAsString; a missing,
            // null or nested status gives false.
            boolean b = status != null && status.isJsonPrimitive() && "1".equals(status.getAsString());
            if (b) {
                result = "true";
            } else {
                result = "false";
            }
        }

        return result;
    }
}
