/*
 * Timer task that, when it fires, answers the JavaScript side of the bridge with a callback
 * message carrying toastCallBack set to the string true.
 */
package unnamed;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Toast消息回调
 *
 */
public final class ToastCallbackTask extends TimerTask {
    public final CallbackPayload payload;
    public final JsBridge bridge;

    public ToastCallbackTask(  JsBridge bridge,   CallbackPayload payload){

        this.bridge = bridge;

        this.payload = payload;
    }

    @Override
    public final void run() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("toastCallBack", "true");
        } catch (JSONException e) {
        }
        CallbackPayload callback = new CallbackPayload("callback");
        // Reusing the original payload id lets the receiver match this reply to its request.
        callback.id = this.payload.id;
        callback.data = jo;
        this.bridge.responder.send(callback);
    }
}
