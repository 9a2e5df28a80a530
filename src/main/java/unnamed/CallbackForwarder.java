/*
 * Relays a task result to JsBridge under a fixed callback name: onResult logs the name and result,
 * then passes owner, name and result to JsBridge.dispatch.
 */
package unnamed;

public class CallbackForwarder implements TaskCallback {
    public final JsBridge owner;
    public final String callbackName;

    public CallbackForwarder(JsBridge callbackHost, String callbackName) {
        owner = callbackHost;
        this.callbackName = callbackName;
    }

    @Override
    public void onResult(ApiResult apiResult) {
        Logger2.d(JsBridge.TAG, "callbackName " + callbackName + " param " + apiResult);
        JsBridge.dispatch(owner, callbackName, apiResult);
    }
}
