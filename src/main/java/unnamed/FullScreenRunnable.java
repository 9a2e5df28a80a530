/*
 * Applies a JS bridge request's display flags to a web activity when run. A request marked white
 * first gets a status-bar placeholder added, and then the web view's full-screen mode is switched
 * on or off to match the request's fullscreen flag.
 */
package unnamed;

import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;

public class FullScreenRunnable implements Runnable
{
    public final DeviceInfoProvider owner;
    public final JsBridgeMessage.JsBridgeRequest stateHolder;
    public final BaseWebViewActivity activity;
    
    public FullScreenRunnable(DeviceInfoProvider deviceInfoProvider, JsBridgeMessage.JsBridgeRequest jsBridgeRequest, BaseWebViewActivity baseWebViewActivity) {
        this.owner = deviceInfoProvider;
        this.stateHolder = jsBridgeRequest;
        this.activity = baseWebViewActivity;
    }

    @Override
    public void run()
    {
        if (this.stateHolder.isWhite()) {
            StatusBarUtil.addStatusBarPlaceholder(this.activity);
        }
        this.activity.setWebViewFullScreen(this.stateHolder.isFullscreen());
    }
}
