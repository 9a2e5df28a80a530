package unnamed;

public class CallbackForwarder implements TaskCallback {
    public final CallbackHost owner;
    public final String callbackName;

    public CallbackForwarder(CallbackHost callbackHost, String str) {
        owner = callbackHost;
        callbackName = str;
    }

    @Override
    public void onResult(ApiResult apiResult) {
        // Logs the name and result, then dispatches the result to the host by that name.
        Logger2.d(owner.tag, "callbackName " + callbackName + " param " + apiResult);
        CallbackHost.dispatch(owner, callbackName, apiResult);
    }
}
