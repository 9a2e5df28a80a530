/*
 * Handler that returns the status bar height of the host's activity as a string. When that
 * activity is a BaseWebViewActivity and a request is given, it first posts a FullScreenRunnable to
 * the activity's UI thread; the height is returned either way.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;

public class DeviceInfoProvider implements ImagePickerDelegate.ErrorHandler
{
    public DeviceInfoProvider(ErrorHost errorHost)
    {
        host = errorHost;
    }

    @Override
    public String handle(final JsBridgeMessage.JsBridgeRequest request, TaskCallback callback)
    {
        if (host.activity instanceof BaseWebViewActivity)
        {
            final BaseWebViewActivity baseWebViewActivity =
                    (BaseWebViewActivity) host.activity;
            if (request == null)
            {
                return String.valueOf(UiUtils.getStatusBarHeight((Context) this.host.activity));
            }

            baseWebViewActivity.runOnUiThread(new FullScreenRunnable(this, request, baseWebViewActivity));
        }
        return String.valueOf(UiUtils.getStatusBarHeight((Context) this.host.activity));
    }

    public final ErrorHost host;
}
