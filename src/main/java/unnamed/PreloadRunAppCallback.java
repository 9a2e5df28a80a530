package unnamed;

import com.fenrelor.syb.util.NavigationUtil;
import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandContract;

/**
 * Outcome of starting the game on the cloud phone while its order is pre-loaded: either way the
 * loading indicator goes and the cloud-phone play screen opens (it starts the game itself when
 * the pre-load failed).
 */
public final class PreloadRunAppCallback implements DdyDeviceCommandContract.Callback {
    public final PreloadOrderCallback preload;

    public PreloadRunAppCallback(PreloadOrderCallback preload) {
        this.preload = preload;
    }

    private void openPlayScreen() {
        UiUtils.dismissLoading();
        NavigationUtil.getInstance().toCloudGameDetailActivity(preload.activity, preload.cloudGameType, preload.extra, preload.packageName);
    }

    @Override
    public void success(Object data) {
        Logger2.log("PreloadRunApp", "runApp success: " + preload.packageName);
        openPlayScreen();
    }

    @Override
    public void failure(DdyDeviceErrorConstants error, String msg) {
        Logger2.log("PreloadRunApp", "runApp failure " + error + " msg=" + msg);
        openPlayScreen();
    }
}
