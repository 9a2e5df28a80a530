package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

/**
 * The object a web page reaches as window.TTJSBridge (and RSDKJSBridge): the page calls
 * TZJSBridge(JSON.stringify({cmd, req, callbackName})); the command goes to the delegate's
 * handler, and the handler's answer is passed to window[callbackName] as a JSON string.
 */
public class JsBridge {
    public static final String TAG = "JsBridge";

    public final BridgeWebView webView;
    public ImagePickerDelegate delegate;

    public JsBridge(BridgeWebView webView) {
        this.webView = webView;
    }

    public void setDelegate(ImagePickerDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * @return the handler's immediate answer, or null when it answers through the callback
     */
    @JavascriptInterface
    public String TZJSBridge(String json) {
        Logger2.debug(TAG, "TZJSBridge " + json);
        JsBridgeMessage message;
        try {
            message = JsonParser2.getInstance().fromJson(json, JsBridgeMessage.class);
        } catch (Exception e) {
            Logger2.error(TAG, "bad bridge message " + json);
            return ApiResult.create(-1101, null).toString();
        }
        if (message == null || delegate == null) {
            return ApiResult.create(-1101, null).toString();
        }
        JsBridgeMessage.JsBridgeRequest request = message.getReq() != null ? message.getReq()
                : new JsBridgeMessage.JsBridgeRequest(null);
        return delegate.dispatch(message.getCmd(), request, new CallbackForwarder(this, message.getCallbackName()));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (delegate != null) {
            delegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onPause() {
        if (delegate != null) {
            delegate.onPause();
        }
    }

    public void onDestroy() {
        if (delegate != null) {
            delegate.onDestroy();
        }
    }

    /**
     * Calls the page's named function with the answer; without a name the answer is dropped.
     */
    public static void dispatch(JsBridge bridge, String callbackName, ApiResult result) {
        if (TextUtils.isEmpty(callbackName) || result == null) {
            return;
        }
        String payload = JsonParser2.getInstance().toJson(result.toString());
        WebViewJsUtil.evaluateJavaScript(bridge.webView,
                "javascript:if(window." + callbackName + "){window." + callbackName + "(" + payload + ");}");
    }
}
