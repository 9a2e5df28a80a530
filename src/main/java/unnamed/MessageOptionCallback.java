/*
 * Result callback that takes the integer blocked bitmap out of the message-option response and
 * hands it to the wrapped callback with the original code and message; error codes pass through,
 * and bad JSON gives -20001.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息通知设置（/message/get_msg_option）：把屏蔽位图交给调用方
 */
public class MessageOptionCallback extends ResultCallback5 {
    public final LoginManager manager;
    public final ResultCallback5 callback;

    public MessageOptionCallback(LoginManager manager, Object owner, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        Logger2.debug(manager.tag, "request = %s, code = %d", "/message/get_msg_option", code);
        // A non-zero code is forwarded without a payload and ends the method.
        if (code != 0) {
            if (callback != null) {
                callback.onResult(code, msg);
            }
            return;
        }
        try {
            JSONObject object = new JSONObject((String) objs[0]);
            // opt gives null for a missing field, which then goes to getInt("data") and throws
            // into the catch.
            Object data = object.opt("data");
            // data is either the bitmap itself or an object holding blockedBitmap.
            int blockedBitmap = data instanceof JSONObject
                    ? ((JSONObject) data).getInt("blockedBitmap") : object.getInt("data");
            // Both {"data":{"blockedBitmap":6}} and {"data":6} arrive here with 6.
            if (callback != null) {
                callback.onResult(code, msg, blockedBitmap);
            }
        } catch (JSONException e) {
            Logger2.error(manager.tag, "e = ", e);
            if (callback != null) {
                callback.onResult(-20001, "");
            }
        }
    }
}
