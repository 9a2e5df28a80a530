/*
 * Turns the raw response string into the integer result inside its data object and forwards it,
 * together with the error code, to an inner callback.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the "result" value from the JSON response and passes it on to
 * an inner callback.
 */

public class JsonResultCallback extends ResultCallback5 {
    public final ManagerContainer request;
    public final ResultCallback5 callback;

    public JsonResultCallback(ManagerContainer requestHelper, Object context, ResultCallback5 callback) {
        super(context);
        this.request = requestHelper;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, Object... args) {
        try {
            Logger2.logFormat(request.tag, "code = %d", errorCode);
            if (0 == errorCode) {
                String resultStr = (String) args[0];
                // For {"data":{"result":3}} the inner callback gets 3; without a result field it
                // gets 0, and without a data object a JSONException leads to code -20001 with no
                // extra argument.
                int result = new JSONObject(resultStr).getJSONObject("data").optInt("result", 0);

                callback.onResult(0, errorMessage, result);
            } else {
                callback.onResult(errorCode, errorMessage, "");
            }
        } catch (JSONException e) {
            Logger2.logError(request.tag, "e = ", e);
            callback.onResult(-20001, errorMessage);
        }
    }
}
