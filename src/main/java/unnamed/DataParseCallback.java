package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * Base of the managers' answer parsers: on code 0, data[0] is the raw answer whose "data" field is
 * read as the given type and handed on as objs[0]; a failure is handed on with its code and message;
 * malformed JSON becomes -20001. A null callback drops the answer.
 */
public class DataParseCallback extends ResultCallback5 {

    public final ResultCallback5 callback;
    public Type type;

    public DataParseCallback(Object owner, ResultCallback5 callback, Type type) {
        super(owner);
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onResult(int code, String msg, Object... data) {
        if (callback == null) {
            return;
        }
        if (code != 0) {
            callback.onResult(code, msg);
            return;
        }
        try {
            JSONObject answer = new JSONObject((String) data[0]);
            Object parsed = null;
            if (type != null && answer.has("data") && !answer.isNull("data")) {
                parsed = JsonParser2.getInstance().fromJson(answer.get("data").toString(), type);
            }
            onParsed(parsed);
        } catch (JSONException e) {
            Logger2.error("DataParseCallback", "e = ", e);
            callback.onResult(-20001, "");
        }
    }

    /**
     * Hands the parsed data on; subclasses that keep state first override this.
     */
    public void onParsed(Object parsed) {
        callback.onResult(0, "", parsed);
    }
}
