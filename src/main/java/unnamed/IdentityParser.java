/*
 * Converter that returns each string exactly as given, with no parsing.
 */
package unnamed;

import org.json.JSONException;

public class IdentityParser implements JsonConverter {

    public final GameManager source;

    public IdentityParser(GameManager source) {
        this.source = source;
    }

    @Override
    public String convert(String item) throws H5Exception, JSONException {
        return item;
    }
}
