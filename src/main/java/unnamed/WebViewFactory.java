/*
 * Picks the BridgeWebView implementation for a page from params.webType and logs the choice;
 * create is a plain alias for createWebView.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

public class WebViewFactory {

    public static BridgeWebView createWebView(FragmentActivity context, View v, ValueSetter inVal, WebParams params) {
        switch (params.webType) {
            // Type 2 gets a WebViewController.
            case 2:
                Logger2.info("TZWebViewFactory", "use web type TZWebConfig.WEB_TYPE_X5");
                return new WebViewController(context, v, inVal, params);
            // Any value other than 1 or 2 is logged at debug level and falls back to
            // GeneralWebView, the same class that type 1 gets.
            default:
                Logger2.debug("TZWebViewFactory", "%d is not impossible", params.webType);
                return new GeneralWebView(context, v, inVal, params);
            case 1:
                Logger2.info("TZWebViewFactory", "use web type TZWebConfig.WEB_TYPE_GENERAL");
                return new GeneralWebView(context, v, inVal, params);
        }
    }

    public static BridgeWebView create(FragmentActivity context, View v, ValueSetter inVal, WebParams params) {
        return createWebView(context, v, inVal, params);
    }
}
