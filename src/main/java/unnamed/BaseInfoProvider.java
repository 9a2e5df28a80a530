/*
 * Answers a JS bridge request for device and app details. It gathers them into an AppBaseInfo,
 * converts that to JSON and sends the string back through ErrorHost.sendResult with code 0 and an
 * empty message.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.AppBaseInfo;

public class BaseInfoProvider implements ImagePickerDelegate.ErrorHandler {
    public final ErrorHost owner;

    public BaseInfoProvider(ErrorHost owner) {
        this.owner = owner;
    }

    @Override
    public String handle(JsBridgeMessage.JsBridgeRequest request, TaskCallback callback) {
        // generate app info
        String channel = !StringUtils2.isEmpty(ChannelReaderUtil.cpId) ? ChannelReaderUtil.cpId : ChannelReaderUtil.getChannel();

        // The session id stays empty for guests and when no auth info exists.
        String sid = "";
        AccountApi authenService = ServiceLocator.get(AccountApi.class);
        if (!authenService.isGuest() && authenService.getAuthInfo() != null) {
            sid = authenService.getAuthInfo().getAccessToken();
        }
        AppBaseInfo baseInfo = new AppBaseInfo(
                DeviceUtil.getDeviceId(App.getInstance()),
                Build.MODEL,
                String.valueOf(Build.VERSION.SDK_INT),
                ServiceLocator.get(UpgradeService.class).getAppVersion(),
                "android",
                "android_app",
                channel,
                ServiceLocator.get(NetworkStatus.class).
                        isDebugService() ? "com.fenrelor.tzsy.debug" : "com.fenrelor.tzsy",
                sid,
                DeviceUtil.getImei((Context) ResourceUtil.getContextRef().get()),
                String.valueOf(NetworkUtil.getNetworkType(App.getInstance())),
                ChannelUtil.EmulatorChecker.check(App.getInstance().getApplicationContext())
        );
        String infoStr = JsonParser2.getInstance().toJson(baseInfo);
        ErrorHost.sendResult(
                owner,
                0,
                "",
                new String[] { infoStr },
                callback);
        // The result is delivered only through the callback; the return value carries nothing.
        return null;
    }
}
