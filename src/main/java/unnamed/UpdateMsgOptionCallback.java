/*
 * Handles the reply to the message option update request. On code 0 it parses the first argument
 * as JSON and, when its "msg" is "ok", passes the code and that msg on; any other reply, including
 * code 0 with a different msg, passes the original code and message. A JSON error, such as a
 * missing "msg", becomes -20001 with an empty message.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateMsgOptionCallback extends ResultCallback5 {

    public final LoginManager loginManager;
    public final ResultCallback5 callback;

    public UpdateMsgOptionCallback(LoginManager loginManager, Object params, ResultCallback5 callback) {
        super(params);
        this.loginManager = loginManager;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        try {
            Logger2.info(loginManager.tag, "request = %s, code = %d", "/message/update_msg_option", code);
            if (code == 0) {
                String result = (String)args[0];
                JSONObject jsonObject = new JSONObject(result);
                String msgRet=jsonObject.getString("msg");
                if (msgRet.equals("ok")){
                    if (callback != null)
                        callback.onResult(code, msgRet);
                    return;
                }

            }
            if(callback != null)
                callback.onResult(code, msg);
        } catch (JSONException e) {
            Logger2.warn(loginManager.tag, "e = ", e);
            if(callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }
}
