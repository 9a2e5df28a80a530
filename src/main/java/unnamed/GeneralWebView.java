/*
 * A BaseWebSection that does nothing extra when loading is ready and asks the base section for the
 * JS bridge by returning true from needsJsBridge.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * The system WebView section (webType 1), with the JS bridge.
 */
public class GeneralWebView extends BaseWebSection {

    public GeneralWebView(FragmentActivity activity, View rootView, ValueSetter titleSetter, WebParams config) {
        super(activity, rootView, titleSetter, config);
    }

    @Override
    public void onLoadReady() {
    }

    @Override
    public boolean needsJsBridge() {
        return true;
    }
}
