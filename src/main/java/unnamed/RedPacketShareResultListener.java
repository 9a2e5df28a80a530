/*
 * Reports a red packet share result to a JavaScript callback held by ErrorHost. A failure or a
 * missing callback sends code -1 with "shareFail". A success records a tracking event and sends
 * code 0 with "shareOk".
 */
package unnamed;

import com.fenrelor.syb.manager.event.IShareResultEvent;

public class RedPacketShareResultListener implements IShareResultEvent {
    public final ErrorHost host;

    public RedPacketShareResultListener(ErrorHost host) {
        this.host = host;
    }

    @Override
    public void onShareResult(boolean isSuccess, String message) {
        try {
            // A null callback is routed to the failure branch, and that null callback is still
            // passed on to notifyJsCallback.
            if (!isSuccess || ErrorHost.getCallback(host) == null) {
                String[] args = new String[]{"shareFail"};
                ErrorHost.notifyJsCallback(host, -1, "", args, ErrorHost.getCallback(host));
                return;
            }

            String[] args = new String[]{"shareOk"};
            PageTracker.trackEvent("share_red_packet_success", "分享红包成功");
            ErrorHost.notifyJsCallback(host, 0, "", args, ErrorHost.getCallback(host));
        } catch (Exception e) {
            Logger2.error(host.tag, "qing notifyJsCb");
        }
    }
}
