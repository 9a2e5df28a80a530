/*
 * Handles the answer to the search keyword request. On code 0 it parses the response JSON, pulls
 * the keyword out of its data field, stores it on the GameManager and passes it to the caller's
 * callback. A nonzero code, or JSON that cannot be parsed, reaches the caller without a keyword.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * /game/getsearchkeyword: data holds the keyword (a string, or an object with "keyword"). The
 * manager keeps it and the callback gets it.
 */
public class SearchKeywordCallback extends ResultCallback5 {

    public final GameManager host;
    public final ResultCallback5 callback;

    public SearchKeywordCallback(GameManager host, Object owner, ResultCallback5 callback) {
        super(owner);
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... data) {
        if (code != 0) {
            if (callback != null) {
                callback.onResult(code, msg);
            }
            return;
        }
        try {
            JSONObject answer = new JSONObject((String) data[0]);
            Object value = answer.opt("data");
            // A JSON object gives its keyword field. A missing or JSON null data gives the empty
            // string. Any other value, such as a plain string, is used through toString.
            String keyword = value instanceof JSONObject ? ((JSONObject) value).optString("keyword")
                    : (value == null || value == JSONObject.NULL ? "" : value.toString());
            host.searchKeyword = keyword;
            if (callback != null) {
                callback.onResult(0, "", keyword);
            }
        } catch (JSONException e) {
            Logger2.error(host.tag, "e = ", e);
            if (callback != null) {
                // A parse failure leaves host.searchKeyword as it was.
                callback.onResult(-20001, "");
            }
        }
    }
}
