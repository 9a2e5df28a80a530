package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converter for the credits balance (request 503): the screens read the balance as a number
 * string, so an object reply is reduced to its "balance" field.
 */
public class CreditsBalanceCallback implements JsonConverter {
    public final ActManager manager;

    public CreditsBalanceCallback(ActManager manager) {
        this.manager = manager;
    }

    @Override
    public String convert(String orig) throws H5Exception, JSONException {
        String text = orig == null ? "" : orig.trim();
        if (text.startsWith("{")) {
            return String.valueOf(new JSONObject(text).getLong("balance"));
        }
        return text;
    }
}
