/*
 * Reloads the web activity's page on a web-refresh event; if the activity has no web view at that
 * moment, the event is ignored.
 */
package unnamed;

import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;
import com.fenrelor.syb.manager.event.IWebRefreshEvent;

public class WebRefreshListener implements IWebRefreshEvent {

    public final BaseWebViewActivity activity;

    public WebRefreshListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWebRefreshEvent() {
        if (activity.getWebView() != null) {
            activity.getWebView().reload();
        }
    }
}
